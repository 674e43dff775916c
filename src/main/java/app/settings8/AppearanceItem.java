/*
 * Holds one appearance option's title resource, title text and icon, plus a selected flag that,
 * unlike the other fields, can change.
 */
package app.settings8;

import android.graphics.drawable.Drawable;

public final class AppearanceItem
{
   public final int titleRes;
   public final String title;
   public final Drawable icon;
   public boolean selected;

   public AppearanceItem(int titleRes, Drawable icon, String title, boolean selected)
   {
      this.titleRes = titleRes;
      this.title = title;
      this.icon = icon;
      this.selected = selected;
   }
}
