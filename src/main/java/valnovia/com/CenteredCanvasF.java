package valnovia.com;

import unnamed.bp;
import unnamed.ea;

final class CenteredCanvasF extends bp {
   CenteredCanvasF(BrowseScreen owner) {
   }

   protected final void a_(int width, int height) {
      ea style = this.g_5();
      int horizontal = (unnamed.w.a().c_4() - this.d_4().m()) / 2 - 40;
      int vertical = (unnamed.w.a().b_4() - this.d_4().l()) / 2 - 40 < 0?5:(unnamed.w.a().b_4() - this.d_4().l()) / 2 - 40;
      if(horizontal < 0) {
         horizontal = 0;
      }

      style.b(horizontal, horizontal, vertical, vertical);
   }
}
