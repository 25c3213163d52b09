package valnovia.com;

import unnamed.DisplayManager;
import unnamed.PopupDialog;
import unnamed.UiStyle;

final class CenteredCanvasD extends PopupDialog {
   CenteredCanvasD(BrowseScreen o) {
   }

   protected final void sizeChanged(int w, int h) {
      UiStyle g = this.getDialogStyle();
      g.setMargin((DisplayManager.getInstance().getDisplayHeight() - this.getPreferredSize().getHeight()) / 2 - 40, (DisplayManager.getInstance().getDisplayHeight() - this.getPreferredSize().getHeight()) / 2 - 40, (DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20 < 0?10:(DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20, (DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20 < 0?10:(DisplayManager.getInstance().getDisplayWidth() - this.getPreferredSize().getWidth()) / 2 - 20);
   }
}
