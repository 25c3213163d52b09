/*
 * Dialog for network errors that keeps itself centred by setting its margins in sizeChanged.
 */
package valnovia.com;

import unnamed.DisplayManager;
import unnamed.PopupDialog;

final class NetworkErrorDialog extends PopupDialog {
   NetworkErrorDialog(PageScreen owner) {
   }

   protected final void sizeChanged(int width, int height) {
      // The height pair is half the spare height less 40. The width pair is half the spare width
      // less 40, or 10 when negative. Height 320, preferred 120: (320-120)/2-40 = 60.
      this.getDialogStyle().setMargin((DisplayManager.getInstance().getDisplayHeight() - this.getPreferredSize().getHeight()) / 2 - 40, (DisplayManager.getInstance().getDisplayHeight() - this.getPreferredSize().getHeight()) / 2 - 40, (DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 40 < 0?10:(DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 40, (DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 40 < 0?10:(DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 40);
   }
}
