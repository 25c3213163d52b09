package valnovia.com;

import unnamed.bp;
import unnamed.ea;

final class CenteredCanvasE extends bp {
   CenteredCanvasE(BrowseScreen screen) {
   }

   protected final void a_(int width, int height) {
      ea g = this.g_5();
      g.b((unnamed.w.a().c_4() - this.d_4().m()) / 2 - 35, (unnamed.w.a().c_4() - this.d_4().m()) / 2 - 35, (unnamed.w.a().b_4() - this.d_4().l()) / 2 - 20 < 0?20:(unnamed.w.a().b_4() - this.d_4().l()) / 2 - 20, (unnamed.w.a().b_4() - this.d_4().l()) / 2 - 20 < 0?20:(unnamed.w.a().b_4() - this.d_4().l()) / 2 - 20);
   }
}
