/*
 * Animator listener that makes the owner's view visible as soon as the animation starts, so the
 * view is shown for the animation's whole run.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ShowOnStartListener extends AnimatorListenerAdapter {
   public final FadeTarget owner;

   public ShowOnStartListener(FadeTarget owner) {
      this.owner = owner;
   }

   @Override
   public void onAnimationStart(Animator animation) {
      FadeTarget.getView(this.owner).setVisibility(0);
   }
}
