package valnovia.com;

import unnamed.bp;
import unnamed.bs;
import unnamed.du;

final class SearchCommand extends du {
   private final bp canvas;
   private final BrowseScreen owner;
   private final bs input;

   SearchCommand(BrowseScreen owner, String label, bp canvas, bs input) {
      super(label);
      this.owner = owner;
      this.canvas = canvas;
      this.input = input;
   }

   public final void a(unnamed.ab displayable) {
      this.canvas.y();
      this.owner.browser.pageUrl = this.input.d_4().trim();
      if(this.owner.browser.pageUrl.length() < 2) {
         this.owner.showMessage("Enter at least 2 characters");
      } else {
         this.owner.browser.centerForm();
         this.owner.browser.loaded = false;
         ContentBrowser.state = 2;
         (new SearchStartThread(this)).start();
      }
   }

   static BrowseScreen getOwner(SearchCommand command) {
      return command.owner;
   }
}
