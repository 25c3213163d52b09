package valnovia.com;

final class SearchQueryThread extends Thread {
   private final FavoritesScreen owner;

   SearchQueryThread(FavoritesScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      this.owner.browser.search(this.owner.browser.pageUrl);
   }
}
