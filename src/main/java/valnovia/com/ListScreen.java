/*
 * Builds and shows a list screen with one selectable text item per name, and handles its Back
 * command. The constructor picks a portrait or landscape background, chooses an exit transition
 * whose boolean follows browser.loaded, clears the browser's current form and shows the new one,
 * stamping ContentBrowser.lastUpdate. Back pops the browser's item history and navigates on a
 * separate thread, to the previous id or to "-1" when only one entry is left. MenuListLayout
 * reaches the form through getForm when it rebuilds the list on resize.
 */
package valnovia.com;

import unnamed.ActionHandler;
import unnamed.AxisLayout;
import unnamed.BasicTransitions;
import unnamed.DisplayManager;
import unnamed.EnhancedTransitionSupport;
import unnamed.EnhancedTransitions;
import unnamed.MenuCommand;
import unnamed.Panel;
import unnamed.Picture;
import unnamed.Screen;
import unnamed.UiEvent;

public final class ListScreen implements ActionHandler {
   ContentBrowser browser;
   public String[] names = null;
   private Screen form;
   private MenuCommand backCommand = new MenuCommand("Back", 1);

   public ListScreen(ContentBrowser browser, String[] names, String listTitle) {
      this.browser = browser;
      this.names = names;
      Panel list = new Panel(new AxisLayout(2));
      (this.form = new MenuListLayout(this, listTitle, list)).setLayout(new AxisLayout(2));

       try {
           // A display narrower than it is tall gets bg1; a square or wide one gets bg2. A failed
           // load is only printed, and the screen keeps no background.
           if (DisplayManager.getInstance().getDisplayWidth() < DisplayManager.getInstance().getDisplayHeight()) {
               this.form.setBackgroundImage(Picture.load("/icons/bg1.jpg"));
           } else {
               this.form.setBackgroundImage(Picture.load("/icons/bg2.jpg"));
           }
       } catch (Exception e) {
           e.printStackTrace();
       }

      // The boolean passed to either transition factory mirrors browser.loaded; the enhanced kind
      // is used only when the device reports support for it.
      if(browser.loaded) {
         if(EnhancedTransitionSupport.isAvailable()) {
            this.form.setTransitionOut(EnhancedTransitions.create(500, true));
         } else {
            this.form.setTransitionOut(BasicTransitions.create(0, true, 500));
         }
      } else if(EnhancedTransitionSupport.isAvailable()) {
         this.form.setTransitionOut(EnhancedTransitions.create(500, false));
      } else {
         this.form.setTransitionOut(BasicTransitions.create(0, false, 500));
      }

      for(int i = 0; i < this.names.length; ++i) {
         list.addComponent(new SelectableTextItem(this, this.names[i]));
      }

      this.form.addComponent(list);
      this.form.addCommand(this.backCommand);
      this.form.addActionHandler(this);
      // The old form is cleared and the collector run before show(), so its memory can be
      // reclaimed before the new screen appears.
      browser.clearForm();
      System.gc();
      this.form.show();
      // This timestamp opens the 800 ms window in which a Back press is ignored.
      ContentBrowser.lastUpdate = System.currentTimeMillis();
   }

   public final void handleAction(UiEvent event) {
      // Only the Back command, created with id 1, is handled; other ids fall to the empty default.
      switch(event.getCommand().getId()) {
      case 1:
         // Ignore a repeated back press within 800 ms
         if(System.currentTimeMillis() - ContentBrowser.lastUpdate < 800L) {
            // Refreshing the stamp means a burst of quick presses stays ignored until 800 ms pass
            // without one.
            ContentBrowser.lastUpdate = System.currentTimeMillis();
         } else {
            this.browser.loaded = true;
            this.browser.centerForm();
            // With history [a, b, c], c is removed and b becomes currentId; with only [a], the
            // history is emptied and "-1" is navigated to.
            if(this.browser.items.size() > 1) {
               this.browser.items.removeElement(this.browser.items.lastElement());
               ContentBrowser.currentId = (String)this.browser.items.lastElement();
               (new ReturnThread(this)).start();
            } else {
               ContentBrowser.currentId = "-1";
               this.browser.items.removeAllElements();
               (new RestartThread(this)).start();
            }
         }
      default:
      }
   }

   static Screen getForm(ListScreen screen) {
      return screen.form;
   }
}
