/*
 * Layout-change listener that places the host's preview animation view in the anchor rectangle,
 * the starting bounds for showing.
 */
package app.videoplayer

import android.view.View
import app.common.ext.layoutInRect

class ShowLayoutListener(private val host: VideoPlayerDialog) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // A nonzero left or top offset skips the update, so the anchor rectangle is applied only
        // for layouts at the origin.
        if (left != 0 || top != 0) {
            return
        }
        host.previewAnimationView.layoutInRect(host.anchorRect)
    }
}
