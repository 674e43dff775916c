/*
 * Click listener that forwards every click to LayerUpdate.handleClick for the held host, ignoring
 * which view was clicked.
 */
package app.animation;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
   public final LayerUpdate host;

   public ClickDelegate(LayerUpdate host) {
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      LayerUpdate.handleClick(this.host);
   }
}
