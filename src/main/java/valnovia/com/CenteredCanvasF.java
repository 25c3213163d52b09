package valnovia.com;

import unnamed.DisplayManager;
import unnamed.PopupDialog;
import unnamed.UiStyle;

final class CenteredCanvasF extends PopupDialog {
   CenteredCanvasF(BrowseScreen owner) {
   }

   protected final void sizeChanged(int width, int height) {
      UiStyle style = this.getDialogStyle();
      int horizontal = (DisplayManager.getInstance().getDisplayHeight() - this.getPreferredSize().getHeight()) / 2 - 40;
      int vertical = (DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 40 < 0?5:(DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 40;
      if(horizontal < 0) {
         horizontal = 0;
      }

      style.setMargin(horizontal, horizontal, vertical, vertical);
   }
}
