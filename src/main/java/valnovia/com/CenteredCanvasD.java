package valnovia.com;

import unnamed.bp;
import unnamed.ea;

final class CenteredCanvasD extends bp {
   CenteredCanvasD(BrowseScreen o) {
   }

   protected final void a_(int w, int h) {
      ea g = this.g_5();
      g.b((unnamed.w.a().c_4() - this.d_4().m()) / 2 - 40, (unnamed.w.a().c_4() - this.d_4().m()) / 2 - 40, (unnamed.w.a().b_4() - this.d_4().l()) / 2 - 20 < 0?10:(unnamed.w.a().b_4() - this.d_4().l()) / 2 - 20, (unnamed.w.a().b_4() - this.d_4().l()) / 2 - 20 < 0?10:(unnamed.w.a().b_4() - this.d_4().l()) / 2 - 20);
   }
}
