package valnovia.com;

import unnamed.bp;
import unnamed.du;

final class BackCommand extends du {
   private final bp target;

   BackCommand(BrowseScreen screen, String label, bp target) {
      super(label);
      this.target = target;
   }

   public final void a(unnamed.ab displayable) {
      this.target.y();
      unnamed.w.a().f_3();
   }
}
