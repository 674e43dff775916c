/*
 * Applies a blurred flag to one view. A BlurTextView takes the flag directly, a RecyclerView's
 * adapter is told its whole data set changed so every row is bound again, and other views are left
 * alone.
 */
package app.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.lanrerex.android.design.BlurTextView

class ViewBlurAction(private val blurred: Boolean) : (View) -> Unit {

    override fun invoke(view: View) {
        if (view is BlurTextView) {
            view.blurred = blurred
        } else if (view is RecyclerView) {
            view.adapter?.notifyDataSetChanged()
        }
    }
}
