package valnovia.com;

final class ReturnThread extends Thread {
   private final MainMenuScreen owner;

   ReturnThread(MainMenuScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.midlet.navigate(ContentBrowser.currentId, true);
   }
}
