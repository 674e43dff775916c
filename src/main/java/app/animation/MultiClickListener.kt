/*
 * Sends a click to one of six handlers chosen by kind, casting target without a check: start a
 * tile interaction, focus a text input, drive video player controls, open a token menu, open the
 * system settings page for this app, or reload news. The video branch is the most involved. It
 * shares controlsHandler and hideControlsRunnable with the view, so every interaction first
 * cancels any pending auto-hide and then, while the controls stay visible, schedules it again for
 * 2000 ms later.
 */
package app.animation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import app.coroutines.safeLaunch
import io.lanrerex.android.R.id as IdRes
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.design.customViews.TextInputView
import io.lanrerex.android.feature.nft.impl.view.video.VideoPlayerView
import io.lanrerex.android.feature.token_details.api.model.TokenDetailsData
import io.lanrerex.android.feature.token_details.impl.databinding.FragmentTokenDetailsBinding
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsFragment
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment
import io.lanrerex.android.presentation.ui.web3.catalog.news.list.NewsFragment

class MultiClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val item = target as TileSwitchItem
                // Unlike ActionClickListener there is no userInteracted check here, so both
                // callbacks run on every tap.
                item.onUserInteractionStarted.invoke()
                item.onUserTapPoint.invoke()
            }
            1 -> {
                val inputView = target as TextInputView
                // focusInput runs only when the field is not already focused, so repeated taps do
                // not call it again.
                if (!inputView.binding.inputEditText.isFocused) {
                    inputView.focusInput()
                }
            }
            2 -> {
                val videoView = target as VideoPlayerView
                val controlsHandler: Handler = videoView.controlsHandler
                val hideControls = videoView.hideControlsRunnable
                // The pending hide is removed first so that a timer from an earlier tap cannot
                // hide the controls in the middle of this interaction.
                controlsHandler.removeCallbacks(hideControls)
                // A click on any other view, such as a control button, forces the controls visible
                // and acts on that button. A click on the container or the player surface toggles
                // the controls instead.
                if (v != videoView.controlsContainer && v != videoView.playerView) {
                    videoView.setControlsVisible(true, true)
                    val id = v?.id
                    // A null id, or any id other than the playback button, falls through to the
                    // sound-button check, so unknown views only keep the controls shown.
                    if (id == null || id != IdRes.videoPlayerPlaybackButton) {
                        if (id != null && id == IdRes.videoPlayerSoundButton) {
                            val exoPlayer = videoView.exoPlayer
                            if (exoPlayer != null) {
                                exoPlayer.Q()
                                videoView.setPlayerSoundOn(exoPlayer.W == 0.0f)
                            }
                        }
                    } else {
                        videoView.togglePlayback()
                    }
                    // Rescheduling on each button tap means the controls hide 2 s after the last
                    // tap, not after the first one.
                    controlsHandler.postDelayed(hideControls, 2000L)
                } else {
                    if (v == videoView.playerView) {
                        // If the surface is tapped with no player, the click ends here, after the
                        // pending auto-hide has already been cancelled.
                        val player: pc.t_2 = videoView.player ?: return
                        // State 3: the player is ready to play.
                        if ((player as pc.p0_2).o() == 3 || (player as pc.f_2).u()) {
                            // The playing flag is set to the opposite of u() on the same player
                            // object.
                            videoView.setPlayerPlaying(!(player as pc.f_2).u())
                        }
                    }
                    val show = !videoView.controlsVisible
                    videoView.setControlsVisible(show, true)
                    // The hide timer is posted only when the controls are being shown, so a tap
                    // that hides them leaves nothing pending.
                    if (show) {
                        controlsHandler.postDelayed(hideControls, 2000L)
                    }
                }
            }
            3 -> {
                val fragment = target as TokenDetailsFragment
                // All values are read synchronously at click time, so the launched coroutine shows
                // the menu for the state as it was when the button was pressed.
                val menuViewModel = fragment.menuViewModel
                val menuButton: ImageButton = (fragment.binding as FragmentTokenDetailsBinding).menuButton
                val tokenDetailsData: TokenDetailsData = fragment.viewModel.tokenDetailsData
                val token: TokenModel = fragment.viewModel.tokenInfo.token
                val menuState = fragment.viewModel.menuState.value
                menuViewModel.safeLaunch {
                    menuViewModel.showMenu(tokenDetailsData, menuButton, token, menuState)
                }
            }
            4 -> {
                val fragment = target as ScanQrCodeFragment
                val context: Context = fragment.requireContext()
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The data URI has the form package:<this app's package name>, which points the
                // settings screen at this app.
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            else -> {
                val fragment = target as NewsFragment
                fragment.viewModel.reload()
            }
        }
    }
}
