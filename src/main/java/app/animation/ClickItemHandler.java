/*
 * Click listener that stores an item, its index and an x and y offset when built, and passes them
 * with the host to StoryViewModel.onItemClick on each click; the clicked view itself is not used.
 */
package app.animation;

import android.view.View;

public final class ClickItemHandler implements View.OnClickListener {
   public final StoryViewModel host;
   public final int index;
   public final ContactPopupViewModel item;
   public final float offsetX;
   public final float offsetY;

   public ClickItemHandler(StoryViewModel host, int index, ContactPopupViewModel item, float offsetX, float offsetY) {
      this.host = host;
      this.index = index;
      this.item = item;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   @Override
   public final void onClick(View view) {
      StoryViewModel.onItemClick(this.host, this.index, this.item, this.offsetX, this.offsetY);
   }
}
