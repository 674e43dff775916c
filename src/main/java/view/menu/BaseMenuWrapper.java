/*
 * Adapts support-library menu items and sub-menus to the platform MenuItem and SubMenu types,
 * keeping one wrapper per source object so repeated calls for the same object return the same
 * instance. Each cache map is created lazily the first time an object of its kind arrives, and
 * both wrapper kinds are built with the context given at construction. Objects that are not
 * support types pass through unwrapped and are never cached.
 */
package view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;
import androidx.collection.SimpleArrayMap;

public abstract class BaseMenuWrapper {
   public final Context context;
   /**
    * Keyed by the support item; stays null until wrapMenuItem first receives a SupportMenuItem.
    */
   public SimpleArrayMap<SupportMenuItem, MenuItem> menuItemWrappers;
   /**
    * Same lazy rule for sub-menus, filled only by wrapSubMenu.
    */
   public SimpleArrayMap<SupportSubMenu, SubMenu> subMenuWrappers;

   public BaseMenuWrapper(Context context) {
      this.context = context;
   }

   // Support items get one cached wrapper each; other items are returned unchanged.
   public final MenuItem wrapMenuItem(MenuItem item) {
      if (item instanceof SupportMenuItem) {
         SupportMenuItem supportItem = (SupportMenuItem)item;
         if (this.menuItemWrappers == null) {
            this.menuItemWrappers = new SimpleArrayMap<>();
         }

         // A second call with an equal key returns the cached wrapper, so callers comparing
         // wrappers by identity see the same object.
         MenuItem existing = (MenuItem)this.menuItemWrappers.getOrDefault(supportItem, null);
         MenuItem wrapper = existing;
         if (existing == null) {
            wrapper = new MenuItemWrapper(this.context, supportItem);
            this.menuItemWrappers.put(supportItem, wrapper);
         }

         return wrapper;
      } else {
         return item;
      }
   }

   // Support sub-menus get one cached wrapper each; other sub-menus are returned unchanged.
   public final SubMenu wrapSubMenu(SubMenu menu) {
      if (menu instanceof SupportSubMenu) {
         SupportSubMenu supportMenu = (SupportSubMenu)menu;
         if (this.subMenuWrappers == null) {
            this.subMenuWrappers = new SimpleArrayMap<>();
         }

         // Same cache lookup as for items: a miss creates and stores a new SubMenuWrapper, a hit
         // returns the stored one.
         SubMenu existing = (SubMenu)this.subMenuWrappers.getOrDefault(supportMenu, null);
         SubMenu wrapper = existing;
         if (existing == null) {
            wrapper = (SubMenu)(new SubMenuWrapper(this.context, supportMenu));
            this.subMenuWrappers.put(supportMenu, wrapper);
         }

         return wrapper;
      } else {
         return menu;
      }
   }
}
