/*
 * Defers one of two UI actions into a Runnable, chosen by an integer type and applied to a target
 * passed untyped.
 */
package app.addressbook.inject

import app.common.ext.hideKeyboard
import io.lanrerex.android.R
import io.lanrerex.android.addressbook.picker.AvatarPickerFragment
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsViewModel
import popup.PopupMessageConfig

/**
 * Type 0 hides the keyboard of an [AvatarPickerFragment]; any other type shows
 * the "NFT saved" message of a [NftDetailsViewModel].
 */
class ViewActionRunnable(private val type: Int, private val target: Any) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // A target of the wrong type makes this cast throw ClassCastException when the
                // runnable runs.
                val fragment = target as AvatarPickerFragment
                fragment.requireActivity().hideKeyboard(null)
            }
            else -> {
                val viewModel = target as NftDetailsViewModel
                // Without loaded details nothing is shown.
                val details = viewModel.nftDetails ?: return
                // The message names only the folder that contains the media directory for this
                // content type, not the full path.
                val dir = NftDetailsViewModel.getMediaDirectory(details.contentType).parentFile!!.name
                val message = viewModel.application.getString(R.string.text_nft_saved_to, dir)
                // The text is built from the view model's application, so no view is needed to
                // post it.
                viewModel.postMessage(PopupMessageConfig(message = message))
            }
        }
    }
}
