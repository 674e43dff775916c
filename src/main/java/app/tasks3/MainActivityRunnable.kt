/*
 * Runs a deferred action on an untyped target chosen by code: it can disconnect a surface link,
 * update a bottom sheet host's behavior, seek a video player, or navigate the main activity to a
 * bottom sheet destination.
 */
package app.tasks3

import io.lanrerex.android.R
import io.lanrerex.android.feature.nft.impl.view.video.VideoPlayerView
import io.lanrerex.android.presentation.ui.MainActivity
import sheet.BottomSheetHost

class MainActivityRunnable(val action: Int, val target: Any) : Runnable {
    override fun run() {
        when (action) {
            0 -> (target as SurfaceLink).disconnect()
            1 -> {
                val behavior = (target as BottomSheetHost).behavior
                behavior?.K(4)
            }
            2 -> {
                val view = target as VideoPlayerView
                // The seek position is progress times duration, truncated to Long; for example,
                // progress 0.25 with duration 8000 seeks to 2000.
                val durationMs = view.durationMs.toFloat()
                view.seekTo((view.progressBar.progress * durationMs).toLong())
            }
            else -> (target as MainActivity).navController.navigate(R.id.bradeRexBottomSheet, null, null, null)
        }
    }
}
