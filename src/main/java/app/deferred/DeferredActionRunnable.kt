/*
 * Runnable that dispatches on mode and casts target and extra to the types that branch needs, so
 * each mode must be paired with matching objects or run throws ClassCastException. Mode 0 checks
 * that values are non-null, mode 1 removes an operation from two collections, mode 2 forwards a
 * selection to a listener, and any other mode shows a date-format error.
 */
package app.deferred

import android.util.Pair
import androidx.fragment.app.d1_2
import app.selection.SelectionModel
import app.tokens.TokenSelectionHost
import com.google.android.material.datepicker.e_2
import com.google.android.material.datepicker.u0_2
import io.lanrerex.android.R
import java.util.Date
import java.util.Objects

class DeferredActionRunnable(
  val mode:Int,
  val target:Any,
  val extra:Any,
):Runnable{
  @Suppress("UNCHECKED_CAST")
  override fun run(){
    when(mode){
      0->{
        val controller=target as ImageCaptureController
        // Both checks throw NullPointerException on null and otherwise have no effect.
        Objects.requireNonNull(controller.currentSession())
        Objects.requireNonNull(extra as androidx.camera.core.d_2)
      }
      1->{
        val manager=target as d1_2
        val op=extra as d1_2.b_2
        manager.b.remove(op)
        manager.c.remove(op)
      }
      2->{
        val action=target as TokenSelectionHost.TokenSelectionAction
        // Either half of the pair may be null, and both are passed on as they are.
        val pair=extra as Pair<Int?,SelectionModel.Item?>
        action.host.listener.onItemSelected(pair.first,pair.second)
      }
      else->{
        val datePicker=target as e_2
        val invalidDate=extra as String
        val textInputLayout=datePicker.e
        val context=textInputLayout.context
        val dateFormatError=context.getString(R.string.mtrl_picker_invalid_format)
        val dateFormatErrorUse=String.format(
          context.getString(R.string.mtrl_picker_invalid_format_use),
          invalidDate.replace(' ','\u00A0')
        )
        val today=Date(u0_2.f().timeInMillis)
        val formattedToday=datePicker.s.format(today).replace(' ','\u00A0')
        val dateFormatError2=String.format(
          context.getString(R.string.mtrl_picker_invalid_format_example),
          formattedToday
        )
        // The three messages are joined with newlines so that each one is shown on its own line.
        textInputLayout.error = "$dateFormatError\n$dateFormatErrorUse\n$dateFormatError2"
        datePicker.a()
      }
    }
  }
}
