/*
 * Message dialog that sits centred: sizeChanged derives all four margins from the display and the
 * dialog's preferred size.
 */
package valnovia.com;

import unnamed.DisplayManager;
import unnamed.PopupDialog;
import unnamed.UiStyle;

final class MessageDialog extends PopupDialog {
   MessageDialog(BrowseScreen owner) {
   }

   protected final void sizeChanged(int width, int height) {
      UiStyle style = this.getDialogStyle();
      // Half the spare height less 40, raised to 0 if negative. The width margin works the same
      // way but becomes 5 when negative. Width 240, preferred 230: 5-40 < 0, so 5.
      int vertical = (DisplayManager.getInstance().getDisplayHeight() - this.getPreferredSize().getHeight()) / 2 - 40;
      int horizontal = (DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 40 < 0?5:(DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 40;
      if(vertical < 0) {
         vertical = 0;
      }

      style.setMargin(vertical, vertical, horizontal, horizontal);
   }
}
