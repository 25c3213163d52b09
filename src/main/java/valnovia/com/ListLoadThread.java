/*
 * Thread that calls the owning page screen's browser openLinks with the browser's favoriteTitles
 * and the items given at construction.
 */
package valnovia.com;

final class ListLoadThread extends Thread {
   private final PageScreen owner;
   private final String[] items;

   ListLoadThread(PageScreen owner, String[] items) {
      this.owner = owner;
      this.items = items;
   }

   public final void run() {
      this.owner.browser.openLinks(this.owner.browser.favoriteTitles, this.items);
   }
}
