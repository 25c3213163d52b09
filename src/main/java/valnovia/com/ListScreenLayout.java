package valnovia.com;

import unnamed.Panel;
import unnamed.Picture;
import unnamed.Screen;

final class ListScreenLayout extends Screen {
   private final FavoritesScreen owner;
   private final String title;
   private final Panel list;

   ListScreenLayout(FavoritesScreen owner, String label, Panel list, String title) {
      super(label);
      this.owner = owner;
      this.list = list;
      this.title = title;
   }

   protected final void sizeChanged(int width, int height) {
      try {
         if(width < height) {
            this.owner.form.setBackgroundImage(Picture.load("/icons/bg1.jpg"));
         } else {
            this.owner.form.setBackgroundImage(Picture.load("/icons/bg2.jpg"));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.owner.pending.removeAllElements();
      this.list.removeAll();
      this.list.addComponent(new RichTextItem(this.owner, this.title));
   }
}
