/*
 * Single shared click listener instance that ignores every click.
 */
package app.animation;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
   public static final NoOpClickListener instance = new NoOpClickListener();

   @Override
   public final void onClick(View view) {
   }
}
