package app.dalraNo

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.common.ext.setMarginsFromResources
import io.lanrerex.android.R
import io.lanrerex.android.databinding.DialogDalraNo2Binding
import io.lanrerex.android.presentation.ui.submitted.DalraNoDialog2

/**
 * Shrinks the dialog layout when the available height cannot fit its content, dropping the image
 * and pulling the subtitle up under the title.
 */
class DalraNoLayoutListener(val dialog: DalraNoDialog2) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, l: Int, t: Int, r: Int, b: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Height granted to the view after this layout pass, compared against the first child's
        // measured height to detect overflow.
        val layoutHeight = b - t
        val container = dialog.binding.rootView.getChildAt(0)
        val containerHeight = container.height

        // Apply custom constraints only if layout height is less than content height
        if (layoutHeight < containerHeight) {
            // Hide the image view
            dialog.binding.image.visibility = View.GONE


            // Add a top margin to the subtitle
            dialog.binding.subtitle.setMarginsFromResources(top = R.dimen.space_48)

            // Attach the top of the subtitle to the bottom of the title
            val constraintSet = ConstraintSet()
            // Clone first so the existing constraints stay and only the subtitle's top anchor
            // changes.
            constraintSet.clone(dialog.binding.constraintLayout)
            constraintSet.connect(R.id.subtitle, ConstraintSet.TOP, R.id.title, ConstraintSet.BOTTOM)
            constraintSet.applyTo(dialog.binding.constraintLayout)
        }
    }
}
