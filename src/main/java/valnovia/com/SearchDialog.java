/*
 * Search input dialog that centres itself by recomputing its margins in sizeChanged.
 */
package valnovia.com;

import unnamed.DisplayManager;
import unnamed.PopupDialog;

final class SearchDialog extends PopupDialog {
   SearchDialog(BrowseScreen screen) {
   }

   protected final void sizeChanged(int width, int height) {
      // The height pair is half the spare height less 40. The width pair is half the spare width
      // less 20, or 10 when negative. Width 240, preferred 240: 0-20 < 0, so 10.
      this.getDialogStyle().setMargin((DisplayManager.getInstance().getDisplayHeight() - this.getPreferredSize().getHeight()) / 2 - 40, (DisplayManager.getInstance().getDisplayHeight() - this.getPreferredSize().getHeight()) / 2 - 40, (DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20 < 0?10:(DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20, (DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20 < 0?10:(DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20);
   }
}
