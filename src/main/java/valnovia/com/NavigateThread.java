/*
 * Thread that makes the page screen's browser navigate to ContentBrowser.currentId, passing true.
 */
package valnovia.com;

final class NavigateThread extends Thread {
   private final PageScreen owner;

   NavigateThread(PageScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.browser.navigate(ContentBrowser.currentId, true);
   }
}
