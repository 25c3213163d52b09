package valnovia.com;

import unnamed.bl;
import unnamed.bq;
import unnamed.bz;

final class PagedListLayout extends bl {
   private final BrowseScreen screen;

   PagedListLayout(BrowseScreen screen) {
      this.screen = screen;
   }

   protected final void a_(int width, int height) {
      try {
         if(width < height) {
            this.screen.form.a(bq.a("/icons/bg1.jpg"));
            this.screen.form.b_13().a(bq.a("/icons/title1.png"));
         } else {
            this.screen.form.a(bq.a("/icons/bg2.jpg"));
            this.screen.form.b_13().a(bq.a("/icons/title2.png"));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.screen.listHeight = height - (this.screen.form.b_13().m() + this.screen.form.a_27(0).b_5().m());
      if(BrowseScreen.getItems(this.screen).length / BrowseScreen.getColumns(this.screen) <= 0) {
         this.screen.pageCount = 1;
      } else if(BrowseScreen.getItems(this.screen).length % BrowseScreen.getColumns(this.screen) != 0) {
         this.screen.pageCount = BrowseScreen.getItems(this.screen).length / BrowseScreen.getColumns(this.screen) + 1;
      } else {
         this.screen.pageCount = BrowseScreen.getItems(this.screen).length / BrowseScreen.getColumns(this.screen);
      }

      // Use enough rows to fill the visible list height when the items alone would not
      this.screen.rowsPerPage = this.screen.pageCount * BrowseScreen.getItemHeight(this.screen) < this.screen.listHeight?this.screen.listHeight / BrowseScreen.getItemHeight(this.screen):this.screen.pageCount;
      this.screen.form.a(new bz(this.screen.rowsPerPage, BrowseScreen.getColumns(this.screen)));
   }
}
