package app.send.flow

import android.graphics.drawable.Drawable
import android.view.Gravity
import app.common.ext.DrawableCallback
import app.common.ext.setCompoundDrawableAtGravity
import io.lanrerex.android.presentation.ui.send.main.SendFragment

/**
 * UI Listener: Puts the loaded drawable at the end of the 'toSecondText' view.
 *
 * @property fragment The parent [SendFragment].
 */
internal class RightIconListener(
    private val fragment: SendFragment,
) : DrawableCallback {
    /**
     * Left empty, so the current end drawable stays until onImageReady replaces it.
     */
    override fun onLoadStarted() {
    }

    override fun onImageReady(drawable: Drawable) {
        fragment.binding.toSecondText.setCompoundDrawableAtGravity(Gravity.END, drawable)
    }
}
