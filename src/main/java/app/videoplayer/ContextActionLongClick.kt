/*
 * Long-click handler that opens the stored url through the details view model with the pressed
 * view's context, the same as the click handler.
 */
package app.videoplayer

import android.view.View
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsViewModel

class ContextActionLongClick(private val viewModel: NftDetailsViewModel, private val url: String) :
    (View) -> Unit {
    override fun invoke(view: View) {
        viewModel.openLink(view.context, url)
    }
}
