/*
 * Screen for BrowseScreen that, on a size change, sets the orientation's background and title
 * icon, then recomputes the grid. It derives the list height left below the title and soft button,
 * then a page count and a row count, and installs a grid layout of those rows and the screen's
 * column count.
 */
package valnovia.com;

import unnamed.Picture;
import unnamed.Screen;
import unnamed.UiGridLayout;

final class PagedListLayout extends Screen {
   private final BrowseScreen screen;

   PagedListLayout(BrowseScreen screen) {
      this.screen = screen;
   }

   protected final void sizeChanged(int width, int height) {
      try {
         if(width < height) {
            this.screen.form.setBackgroundImage(Picture.load("/icons/bg1.jpg"));
            this.screen.form.getTitleComponent().setIcon(Picture.load("/icons/title1.png"));
         } else {
            this.screen.form.setBackgroundImage(Picture.load("/icons/bg2.jpg"));
            this.screen.form.getTitleComponent().setIcon(Picture.load("/icons/title2.png"));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Height left for the list: the new height minus the title's and the first soft button's
      // preferred heights, e.g. 320 - (40 + 30) = 250.
      this.screen.listHeight = height - (this.screen.form.getTitleComponent().getPreferredHeight() + this.screen.form.getSoftButton(0).getPreferredSize().getHeight());
      // pageCount is items divided by columns, rounded up, and at least 1: 7 items in 3 columns
      // give 3, 6 give 2, and 2 or 0 give 1.
      if(BrowseScreen.getItems(this.screen).length / BrowseScreen.getColumns(this.screen) <= 0) {
         this.screen.pageCount = 1;
      } else if(BrowseScreen.getItems(this.screen).length % BrowseScreen.getColumns(this.screen) != 0) {
         this.screen.pageCount = BrowseScreen.getItems(this.screen).length / BrowseScreen.getColumns(this.screen) + 1;
      } else {
         this.screen.pageCount = BrowseScreen.getItems(this.screen).length / BrowseScreen.getColumns(this.screen);
      }

      // Use enough rows to fill the visible list height when the items alone would not
      this.screen.rowsPerPage = this.screen.pageCount * BrowseScreen.getItemHeight(this.screen) < this.screen.listHeight?this.screen.listHeight / BrowseScreen.getItemHeight(this.screen):this.screen.pageCount;
      this.screen.form.setLayout(new UiGridLayout(this.screen.rowsPerPage, BrowseScreen.getColumns(this.screen)));
   }
}
