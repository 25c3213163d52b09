package valnovia.com;

import unnamed.bp;
import unnamed.ea;

final class CenteredCanvasB extends bp {
   CenteredCanvasB(FavoritesScreen owner) {
   }

   protected final void a_(int width, int height) {
      ea style;
      (style = this.g_5()).b(unnamed.w.a().c_4() / 2 - this.d_4().m() / 2 - 40, unnamed.w.a().c_4() / 2 - this.d_4().m() / 2 - 40, (unnamed.w.a().b_4() / 2 - this.d_4().l() / 2 - 40) < 0?10:(unnamed.w.a().b_4() / 2 - this.d_4().l() / 2 - 40), (unnamed.w.a().b_4() / 2 - this.d_4().l() / 2 - 40) < 0?10:(unnamed.w.a().b_4() / 2 - this.d_4().l() / 2 - 40));
   }
}
