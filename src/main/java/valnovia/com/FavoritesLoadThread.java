/*
 * Loads favorites on a background thread, then opens them as links in the owner's browser, or
 * clears the form and shows "No Favorite" when the list is empty.
 */
package valnovia.com;

final class FavoritesLoadThread extends Thread {
   private final BrowseScreen owner;

   FavoritesLoadThread(BrowseScreen owner) {
      this.owner = owner;
   }

   public final void run() {
      String[] favorites;
      if((favorites = this.owner.browser.loadFavorites()).length > 0) {
         this.owner.browser.loaded = false;
         ContentBrowser.state = 1;
         this.owner.browser.openLinks(this.owner.browser.favoriteTitles, favorites);
      } else {
         this.owner.browser.clearForm();
         this.owner.showMessage("No Favorite");
      }
   }
}
