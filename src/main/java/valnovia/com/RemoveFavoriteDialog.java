/*
 * Pop-up dialog that keeps itself near the middle of the display by recomputing its margins in
 * sizeChanged from the display and its preferred size.
 */
package valnovia.com;

import unnamed.DisplayManager;
import unnamed.PopupDialog;

final class RemoveFavoriteDialog extends PopupDialog {
   RemoveFavoriteDialog(PageScreen owner) {
   }

   protected final void sizeChanged(int width, int height) {
      // Each margin is half the display less half the preferred size, less 40, with 10 replacing a
      // negative width-based value. Width 240, preferred 100: 120-50-40 = 30.
      this.getDialogStyle().setMargin(DisplayManager.getInstance().getDisplayHeight() / 2 - this.getPreferredSize().getHeight() / 2 - 40, DisplayManager.getInstance().getDisplayHeight() / 2 - this.getPreferredSize().getHeight() / 2 - 40, (DisplayManager.getInstance().getDisplayWidth() / 2 - this.getPreferredSize().getWidth() / 2 - 40) < 0?10:(DisplayManager.getInstance().getDisplayWidth() / 2 - this.getPreferredSize().getWidth() / 2 - 40), (DisplayManager.getInstance().getDisplayWidth() / 2 - this.getPreferredSize().getWidth() / 2 - 40) < 0?10:(DisplayManager.getInstance().getDisplayWidth() / 2 - this.getPreferredSize().getWidth() / 2 - 40));
   }
}
