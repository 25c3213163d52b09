package valnovia.com;

final class ReloadThread extends Thread {
   private final SelectableTextItem owner;

   ReloadThread(SelectableTextItem owner) {
      this.owner = owner;
   }

   public final void run() {
      SelectableTextItem.getParent(this.owner).midlet.navigate(ContentBrowser.currentId, true);
   }
}
