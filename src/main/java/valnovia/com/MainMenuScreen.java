package valnovia.com;

import unnamed.bl;
import unnamed.bq;
import unnamed.bu;
import unnamed.du;

public final class MainMenuScreen implements unnamed.ao {
   ContentBrowser midlet;
   public String[] names = null;
   private bl form;
   private du backCommand = new du("Back", 1);

   public MainMenuScreen(ContentBrowser midlet, String[] names, String listTitle) {
      this.midlet = midlet;
      this.names = names;
      unnamed.j list = new unnamed.j(new bu(2));
      (this.form = new MenuListLayout(this, listTitle, list)).a(new bu(2));

       try {
           if (unnamed.w.a().b_4() < unnamed.w.a().c_4()) {
               this.form.a(bq.a("/icons/bg1.jpg"));
           } else {
               this.form.a(bq.a("/icons/bg2.jpg"));
           }
       } catch (Exception e) {
           e.printStackTrace();
       }

      if(midlet.loaded) {
         if(unnamed.c.a()) {
            this.form.a(unnamed.ba.b(500, true));
         } else {
            this.form.a(unnamed.ax.b(0, true, 500));
         }
      } else if(unnamed.c.a()) {
         this.form.a(unnamed.ba.b(500, false));
      } else {
         this.form.a(unnamed.ax.b(0, false, 500));
      }

      for(int i = 0; i < this.names.length; ++i) {
         list.a_20(new SelectableTextItem(this, this.names[i]));
      }

      this.form.a_20(list);
      this.form.f(this.backCommand);
      this.form.a(this);
      midlet.clearForm();
      System.gc();
      this.form.w();
      ContentBrowser.lastUpdate = System.currentTimeMillis();
   }

   public final void a(unnamed.ab event) {
      switch(event.a_3().a()) {
      case 1:
         // Ignore a repeated back press within 800 ms
         if(System.currentTimeMillis() - ContentBrowser.lastUpdate < 800L) {
            ContentBrowser.lastUpdate = System.currentTimeMillis();
         } else {
            this.midlet.loaded = true;
            this.midlet.centerForm();
            if(this.midlet.items.size() > 1) {
               this.midlet.items.removeElement(this.midlet.items.lastElement());
               ContentBrowser.currentId = (String)this.midlet.items.lastElement();
               (new ReturnThread(this)).start();
            } else {
               ContentBrowser.currentId = "-1";
               this.midlet.items.removeAllElements();
               (new RestartThread(this)).start();
            }
         }
      default:
      }
   }

   static bl getForm(MainMenuScreen screen) {
      return screen.form;
   }
}
