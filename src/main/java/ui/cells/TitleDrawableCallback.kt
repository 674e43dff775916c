/*
 * Receives the result of an image load and places the drawable at the start of a simple-activity
 * cell's title, and does nothing when the load starts.
 */
package ui.cells

import android.graphics.drawable.Drawable
import android.view.Gravity
import app.common.ext.DrawableCallback
import extensions.setCompoundDrawableAtGravity
import io.lanrerex.android.core.ui.databinding.CellSimpleActivityBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/**
 * Holds the holder, not a fixed view, and reads its binding only when the load finishes.
 */
class TitleDrawableCallback(
    val binding: AdapterDelegateViewBindingViewHolder<SimpleActivityCell, CellSimpleActivityBinding>
) : DrawableCallback {
    override fun onLoadStarted() {
    }

    /**
     * A null drawable is passed on unchanged to setCompoundDrawableAtGravity.
     */
    override fun onLoaded(drawable: Drawable?) {
        binding.binding.title.setCompoundDrawableAtGravity(
            gravity = Gravity.START,
            drawable = drawable
        )
    }

}
