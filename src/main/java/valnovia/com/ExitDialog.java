/*
 * Exit confirmation dialog that centres itself: sizeChanged sets its margins from the display size
 * less its preferred size.
 */
package valnovia.com;

import unnamed.DisplayManager;
import unnamed.PopupDialog;

final class ExitDialog extends PopupDialog {
   ExitDialog(BrowseScreen screen) {
   }

   protected final void sizeChanged(int width, int height) {
      // The height-based margins are half the spare height less 35. The width-based ones are half
      // the spare width less 20, or 20 when negative. Width 240, preferred 160: (240-160)/2-20 =
      // 20.
      this.getDialogStyle().setMargin((DisplayManager.getInstance().getDisplayHeight() - this.getPreferredSize().getHeight()) / 2 - 35, (DisplayManager.getInstance().getDisplayHeight() - this.getPreferredSize().getHeight()) / 2 - 35, (DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20 < 0?20:(DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20, (DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20 < 0?20:(DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20);
   }
}
