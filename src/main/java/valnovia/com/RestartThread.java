/*
 * Thread ListScreen starts after setting currentId to "-1", making the browser navigate there.
 */
package valnovia.com;

final class RestartThread extends Thread {
   private final ListScreen owner;

   RestartThread(ListScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.browser.navigate(ContentBrowser.currentId, true);
   }
}
