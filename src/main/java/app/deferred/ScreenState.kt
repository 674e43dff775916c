/*
 * Runnable that picks one of three deferred actions by mode, casting payload to the type that
 * branch expects.
 */
package app.deferred

import app.peltedor.ui.BottomSheetHolder
import app.tasks3.ScheduledDismissal

class ScreenState(
  val mode:Int,
  val payload:Any,
):Runnable{
  override fun run(){
    when(mode){
      0->{
        val it=payload as PendingTask
        // Cleared before process so that process sees no pending runnable.
        it.pendingRunnable=null
        it.process()
      }
      1->{
        val it=payload as ScheduledDismissal
        // The check keeps dismiss from being called twice.
        if(!it.isDismissed){it.dismiss()}
      }
      else->{
        val target=payload as BottomSheetHolder
        // Does nothing when behavior is null.
        target.behavior?.K(4)
      }
    }
  }
}
