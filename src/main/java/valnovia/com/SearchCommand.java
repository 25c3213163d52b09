/*
 * Menu command that closes the search dialog and stores the trimmed query in the browser. When the
 * query has at least two characters, it prepares the browser and starts the search on a
 * SearchStartThread; shorter queries only show a message.
 */
package valnovia.com;

import unnamed.MenuCommand;
import unnamed.PopupDialog;
import unnamed.UiEvent;
import unnamed.UiTextField;

final class SearchCommand extends MenuCommand {
   private final PopupDialog dialog;
   private final BrowseScreen owner;
   private final UiTextField input;

   SearchCommand(BrowseScreen owner, String label, PopupDialog dialog, UiTextField input) {
      super(label);
      this.owner = owner;
      this.dialog = dialog;
      this.input = input;
   }

   public final void actionPerformed(UiEvent event) {
      this.dialog.dispose();
      this.owner.browser.searchQuery = this.input.getText().trim();
      // e.g. " a " trims to "a", length 1, so only the message appears and no thread starts.
      if(this.owner.browser.searchQuery.length() < 2) {
         this.owner.showMessage("Enter at least 2 characters");
      } else {
         this.owner.browser.centerForm();
         this.owner.browser.loaded = false;
         ContentBrowser.state = 2;
         (new SearchStartThread(this)).start();
      }
   }

   /**
    * Lets SearchStartThread reach the screen and its browser.
    */
   static BrowseScreen getOwner(SearchCommand command) {
      return command.owner;
   }
}
