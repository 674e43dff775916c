/*
 * Moves inline video playback into a full-screen dialog and back again. This happens only for an
 * AnchorView with a non-empty content URI whose isAdPlaying is true. The dialog starts at the
 * inline view's current position. On dismiss, inline playback restarts at the position the dialog
 * reached.
 */
package app.videoplayer

import app.base.SheetDismissListener
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsFragment
import rh.x0_2
import app.ui.util.AnchorView
import vd.c_2

internal class VideoContentClickAction(
    private val fragment: NftDetailsFragment,
) : () -> Unit {
    override fun invoke() = with(fragment) {
        val nftDetails = viewModel.nftDetails ?: return@with
        val contentView = contentView
        val contentUri = nftDetails.contentUri
        if (contentView is AnchorView && !contentUri.isNullOrEmpty() && contentView.isAdPlaying) {
            // the dialog is not opened while the inline player reports state 2
            if (contentView.player?.o() == 2) return@with
            // The dialog opens only when the value read through c0.f after Q() is null.
            val error = contentView.player?.run {
                Q()
                c0.f
            }
            if (error == null) {
                // release the inline player before the dialog takes over
                contentView.player?.run {
                    Q()
                    y.e(1, i())
                    L(null)
                    c_2(c0.r, x0_2.J)
                }
                // The dialog reuses the inline view as its anchor and takes its current position,
                // so playback continues from the same point.
                val dialog = VideoPlayerDialog(
                    context = requireContext(),
                    videoUri = contentUri,
                    positionMs = contentView.currentPositionMs,
                    appearanceSettings = viewModel.appearanceSettingsRepository,
                    anchorView = contentView,
                    cornerRadius = space32Px.value.toFloat()
                )
                // If the dialog saved no position, the seek uses its video view's live position
                // instead.
                val onDismissAction = {
                    contentView.startPlayback()
                    val seekPositionMs = dialog.savedPositionMs ?: dialog.videoView.currentPositionMs
                    contentView.seekTo(seekPositionMs)
                }
                activeDialog = dialog
                dialog.setOnDismissListener(SheetDismissListener(onDismissAction, fragment))
                dialog.show()
            }
        }
    }
}
