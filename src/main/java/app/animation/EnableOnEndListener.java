/*
 * Animator listener that, when the animation ends, clears the controller's revealing flag and
 * re-enables its left and right buttons; its other callbacks do nothing.
 */
package app.animation;

import android.animation.Animator;

public final class EnableOnEndListener implements Animator.AnimatorListener {
   public final StoryLayerController owner;

   public EnableOnEndListener(StoryLayerController owner) {
      this.owner = owner;
   }

   @Override
   public void onAnimationStart(Animator animation) {
   }

   @Override
   public void onAnimationEnd(Animator animation) {
      StoryLayerController controller = this.owner;
      // The flag is cleared in the same callback that re-enables the buttons, so the controller
      // stops counting as revealing exactly when input is accepted again.
      controller.revealing = false;
      StoryLayerController.getLeftButton(controller).setEnabled(true);
      StoryLayerController.getRightButton(controller).setEnabled(true);
   }

   @Override
   public void onAnimationCancel(Animator animation) {
   }

   @Override
   public void onAnimationRepeat(Animator animation) {
   }
}
