/*
 * Runnable choosing by mode between processing a task, refreshing a bottom sheet helper, and
 * animating a fragment's favorite button.
 */
package app.deferred

import app.common.anim.animateTo
import app.common.ext.cancelAndAnimate
import app.sheets.BottomSheetHelper
import app.tasks3.BottomSheetHideRunnable
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsFragment

class UpdateAction(val mode:Int,val payload:Any):Runnable{
  override fun run(){
    when(mode){
      0->(payload as PendingTask).process()
      1->BottomSheetHelper.refreshState(payload as BottomSheetHelper)
      else->{
        val fragment=payload as TokenDetailsFragment
        // Animates to 1.0 over 100 ms, and the hide runnable runs only when the animation ends.
        fragment.binding.favoriteButton.cancelAndAnimate().animateTo(1.0f).withEndAction(
          BottomSheetHideRunnable(2, fragment)
        ).setDuration(100L).start()
      }
    }
  }
}
