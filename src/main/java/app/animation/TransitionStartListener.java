/*
 * At animation start, begins the held TransitionDrawable's transition over 600 milliseconds and
 * makes the owner's view visible, so the drawable transition runs alongside the animator.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.TransitionDrawable;

public final class TransitionStartListener extends AnimatorListenerAdapter {
   public final TransitionDrawable drawable;
   public final FadeTarget owner;

   public TransitionStartListener(TransitionDrawable drawable, FadeTarget owner) {
      this.drawable = drawable;
      this.owner = owner;
   }

   @Override
   public void onAnimationStart(Animator animation) {
      this.drawable.startTransition(600);
      FadeTarget.getView(this.owner).setVisibility(0);
   }
}
