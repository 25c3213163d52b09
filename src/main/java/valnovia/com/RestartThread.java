package valnovia.com;

final class RestartThread extends Thread {
   private final MainMenuScreen owner;

   RestartThread(MainMenuScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.midlet.navigate(ContentBrowser.currentId, true);
   }
}
