/*
 * Click listener that, on each click, calls StoryLayerController.seekTo with the host and the
 * float fixed when it was built.
 */
package app.animation;

import android.view.View;

public final class ClickWithValue implements View.OnClickListener {
   public final StoryLayerController host;
   public final float value;

   public ClickWithValue(StoryLayerController host, float value) {
      this.host = host;
      this.value = value;
   }

   @Override
   public final void onClick(View view) {
      StoryLayerController.seekTo(this.host, this.value);
   }
}
