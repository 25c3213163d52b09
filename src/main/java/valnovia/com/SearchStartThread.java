/*
 * Thread that runs the browser's search for the stored query, reaching the browser through the
 * command's owner screen.
 */
package valnovia.com;

final class SearchStartThread extends Thread {
   private final SearchCommand owner;

   SearchStartThread(SearchCommand owner) {
      this.owner = owner;
   }

   public final void run() {
      SearchCommand.getOwner(this.owner).browser.search(SearchCommand.getOwner(this.owner).browser.searchQuery);
   }
}
