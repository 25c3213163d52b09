package valnovia.com;

import unnamed.bl;
import unnamed.bq;

final class ListScreenLayout extends bl {
   private final FavoritesScreen owner;
   private final String title;
   private final unnamed.j list;

   ListScreenLayout(FavoritesScreen owner, String label, unnamed.j list, String title) {
      super(label);
      this.owner = owner;
      this.list = list;
      this.title = title;
   }

   protected final void a_(int width, int height) {
      try {
         if(width < height) {
            this.owner.form.a(bq.a("/icons/bg1.jpg"));
         } else {
            this.owner.form.a(bq.a("/icons/bg2.jpg"));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.owner.pending.removeAllElements();
      this.list.a__3();
      this.list.a_20(new RichTextItem(this.owner, this.title));
   }
}
