/*
 * Animator listener that disables the owner's previous button when the animation starts; its end,
 * cancel and repeat callbacks do nothing, so re-enabling happens elsewhere, for example in
 * AnimCancelResetListener.
 */
package app.animation;

import android.animation.Animator;

public final class DisableOnStartListener implements Animator.AnimatorListener {
   public final TileSwitchItem owner;

   public DisableOnStartListener(TileSwitchItem owner) {
      this.owner = owner;
   }

   @Override
   public void onAnimationStart(Animator animation) {
      TileSwitchItem.getPrevButton(this.owner).setEnabled(false);
   }

   @Override
   public void onAnimationEnd(Animator animation) {
   }

   @Override
   public void onAnimationCancel(Animator animation) {
   }

   @Override
   public void onAnimationRepeat(Animator animation) {
   }
}
