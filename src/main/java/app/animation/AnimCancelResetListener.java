/*
 * Animator listener that acts only on cancellation: it detaches every listener from the owner's
 * current animator, marks the owner cancelled, and re-enables both its previous and next buttons.
 */
package app.animation;

import android.animation.Animator;

public final class AnimCancelResetListener implements Animator.AnimatorListener {
   public final TileSwitchItem owner;

   public AnimCancelResetListener(TileSwitchItem owner) {
      this.owner = owner;
   }

   @Override
   public void onAnimationStart(Animator animation) {
   }

   @Override
   public void onAnimationRepeat(Animator animation) {
   }

   @Override
   public void onAnimationEnd(Animator animation) {
   }

   @Override
   public void onAnimationCancel(Animator animation) {
      Animator currentAnimator = this.owner.currentAnimator;
      // The owner may track no animator at all, and this check then skips the detach while still
      // resetting the flag and buttons.
      if (currentAnimator != null) {
         currentAnimator.removeAllListeners();
      }

      this.owner.cancelled = true;
      TileSwitchItem.getPrevButton(this.owner).setEnabled(true);
      TileSwitchItem.getNextButton(this.owner).setEnabled(true);
   }
}
