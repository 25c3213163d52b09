/*
 * Screen used by PageScreen that, when resized, picks the portrait or landscape background and
 * rebuilds its panel with a single rich text item built from the stored text.
 */
package valnovia.com;

import unnamed.Panel;
import unnamed.Picture;
import unnamed.Screen;

final class PageScreenLayout extends Screen {
   private final PageScreen owner;
   private final String text;
   private final Panel list;

   PageScreenLayout(PageScreen owner, String title, Panel list, String text) {
      super(title);
      this.owner = owner;
      this.list = list;
      this.text = text;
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

      // The owner's lines vector is emptied before a new RichTextItem is built from the same text.
      this.owner.lines.removeAllElements();
      this.list.removeAll();
      this.list.addComponent(new RichTextItem(this.owner, this.text));
   }
}
