/*
 * Menu command that quits the application: it disposes the popup dialog it was built with, then
 * asks the display manager to exit.
 */
package valnovia.com;

import unnamed.DisplayManager;
import unnamed.MenuCommand;
import unnamed.PopupDialog;
import unnamed.UiEvent;

final class ExitCommand extends MenuCommand {
   private final PopupDialog target;

   ExitCommand(BrowseScreen screen, String label, PopupDialog target) {
      super(label);
      this.target = target;
   }

   public final void actionPerformed(UiEvent event) {
      this.target.dispose();
      DisplayManager.getInstance().exitApplication();
   }
}
