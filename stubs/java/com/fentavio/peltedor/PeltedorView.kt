// Stand-in for the Peltedor stories SDK's PeltedorView, written from the app's callers (not the SDK).
// It holds the init and listener the app sets and reports an empty, locally sourced list of story
// groups once attached: no story server is reachable, so there is nothing to show.
package com.fentavio.peltedor

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout

open class PeltedorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var peltedorInit: PeltedorInit? = null

    var peltedorListener: PeltedorListener? = null

    /** The story viewer dialog while a story is open; never opened by the stand-in. */
    var V: Dialog? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        peltedorListener?.peltedorLoaded(this, emptyList(), PeltedorDataSource.Local)
    }

    /** Opens the story a deep link points at; there are no stories here, so it reports a failure. */
    fun m(uri: Uri): Boolean {
        peltedorListener?.peltedorStoryShowFailed(this, "No story for $uri")
        return false
    }
}
