package valnovia.com;

final class ListLoadThread extends Thread {
   private final FavoritesScreen owner;
   private final String[] items;

   ListLoadThread(FavoritesScreen owner, String[] items) {
      this.owner = owner;
      this.items = items;
   }

   public final void run() {
      this.owner.browser.openLinks(this.owner.browser.favoriteTitles, this.items);
   }
}
