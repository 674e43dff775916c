/*
 * Animator listener that acts only at start: it prepares the controller's reveal, shows the reveal
 * view and left button, disables that button, and posts a RevealRunnable.
 */
package app.animation;

import android.animation.Animator;

public final class RevealOnStartListener implements Animator.AnimatorListener {
   public final StoryLayerController owner;

   public RevealOnStartListener(StoryLayerController owner) {
      this.owner = owner;
   }

   @Override
   public void onAnimationEnd(Animator animation) {
   }

   @Override
   public void onAnimationCancel(Animator animation) {
   }

   @Override
   public void onAnimationStart(Animator animation) {
      StoryLayerController controller = this.owner;
      StoryLayerController.prepareReveal(controller);
      StoryLayerController.getRevealView(controller).setVisibility(0);
      StoryLayerController.getLeftButton(controller).setVisibility(0);
      StoryLayerController.getLeftButton(controller).setEnabled(false);
      // Posting makes the RevealRunnable run on a later pass of the root view's message queue,
      // after this callback and its visibility changes have returned.
      StoryLayerController.getRootView(controller).post(new RevealRunnable(controller));
   }

   @Override
   public void onAnimationRepeat(Animator animation) {
   }
}
