/*
 * Thread that makes the browser of the item's parent screen navigate to ContentBrowser.currentId,
 * passing true.
 */
package valnovia.com;

final class ReloadThread extends Thread {
   private final SelectableTextItem owner;

   ReloadThread(SelectableTextItem owner) {
      this.owner = owner;
   }

   public final void run() {
      SelectableTextItem.getParent(this.owner).browser.navigate(ContentBrowser.currentId, true);
   }
}
