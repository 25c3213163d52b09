/*
 * Thread ListScreen starts after popping its history, so the browser navigates to the previous id.
 */
package valnovia.com;

final class ReturnThread extends Thread {
   private final ListScreen owner;

   ReturnThread(ListScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.browser.navigate(ContentBrowser.currentId, true);
   }
}
