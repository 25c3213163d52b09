/*
 * Screen for ListScreen that, on each size change, swaps the background between the portrait and
 * landscape images and rebuilds the list panel with a new selectable item for every name of its
 * owner.
 */
package valnovia.com;

import unnamed.Panel;
import unnamed.Picture;
import unnamed.Screen;

final class MenuListLayout extends Screen {
   private final ListScreen owner;
   private final Panel list;

   MenuListLayout(ListScreen owner, String label, Panel list) {
      super(label);
      this.owner = owner;
      this.list = list;
   }

   protected final void sizeChanged(int width, int height) {
      try {
         if(width < height) {
            ListScreen.getForm(this.owner).setBackgroundImage(Picture.load("/icons/bg1.jpg"));
         } else {
            ListScreen.getForm(this.owner).setBackgroundImage(Picture.load("/icons/bg2.jpg"));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // The panel is emptied first so that rebuilding does not add every name a second time.
      this.list.removeAll();

      for(int i = 0; i < this.owner.names.length; ++i) {
         SelectableTextItem item = new SelectableTextItem(this.owner, this.owner.names[i]);
         this.list.addComponent(item);
      }

   }
}
