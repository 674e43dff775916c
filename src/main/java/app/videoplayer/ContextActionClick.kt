/*
 * Click handler that, when called with a view, asks the details view model to open the stored url
 * using that view's context.
 */
package app.videoplayer

import android.view.View
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsViewModel

internal class ContextActionClick(private val viewModel: NftDetailsViewModel, private val url: String) :
    (View) -> Unit {
    override fun invoke(view: View) {
        viewModel.openLink(view.context, url)
    }
}
