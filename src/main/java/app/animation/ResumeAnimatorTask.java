/*
 * Runnable that calls resume on the held ObjectAnimator, so a paused animation can be continued
 * from posted or scheduled code.
 */
package app.animation;

import android.animation.ObjectAnimator;

public final class ResumeAnimatorTask implements Runnable {
   public final ObjectAnimator animator;

   public ResumeAnimatorTask(ObjectAnimator animator) {
      this.animator = animator;
   }

   @Override
   public final void run() {
      this.animator.resume();
   }
}
