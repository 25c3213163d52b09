/*
 * Thread that runs the browser's search with its stored searchQuery, reached through a page
 * screen.
 */
package valnovia.com;

final class SearchQueryThread extends Thread {
   private final PageScreen owner;

   SearchQueryThread(PageScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.browser.search(this.owner.browser.searchQuery);
   }
}
