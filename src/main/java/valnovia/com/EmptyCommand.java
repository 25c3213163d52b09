/*
 * Labelled menu command whose actionPerformed is empty, so choosing it leaves everything
 * unchanged.
 */
package valnovia.com;

import unnamed.MenuCommand;
import unnamed.UiEvent;

final class EmptyCommand extends MenuCommand {
   private final PageScreen owner;

   EmptyCommand(PageScreen owner, String label) {
      super(label);
      this.owner = owner;
   }

   public final void actionPerformed(UiEvent event) {
   }
}
