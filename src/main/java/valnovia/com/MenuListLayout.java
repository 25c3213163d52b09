package valnovia.com;

import unnamed.bl;
import unnamed.bq;

final class MenuListLayout extends bl {
   private final MainMenuScreen owner;
   private final unnamed.j list;

   MenuListLayout(MainMenuScreen owner, String label, unnamed.j list) {
      super(label);
      this.owner = owner;
      this.list = list;
   }

   protected final void a_(int width, int height) {
      try {
         if(width < height) {
            MainMenuScreen.getForm(this.owner).a(bq.a("/icons/bg1.jpg"));
         } else {
            MainMenuScreen.getForm(this.owner).a(bq.a("/icons/bg2.jpg"));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.list.a__3();

      for(int i = 0; i < this.owner.names.length; ++i) {
         SelectableTextItem item = new SelectableTextItem(this.owner, this.owner.names[i]);
         this.list.a_20(item);
      }

   }
}
