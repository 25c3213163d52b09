package valnovia.com;

import unnamed.DisplayManager;
import unnamed.PopupDialog;
import unnamed.UiStyle;

final class CenteredCanvasE extends PopupDialog {
   CenteredCanvasE(BrowseScreen screen) {
   }

   protected final void sizeChanged(int width, int height) {
      UiStyle g = this.getDialogStyle();
      g.setMargin((DisplayManager.getInstance().getDisplayHeight() - this.getPreferredSize().getHeight()) / 2 - 35, (DisplayManager.getInstance().getDisplayHeight() - this.getPreferredSize().getHeight()) / 2 - 35, (DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20 < 0?20:(DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20, (DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20 < 0?20:(DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20);
   }
}
