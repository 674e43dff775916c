/*
 * Builds the "no assets" placeholder, whose subtitle and action button both depend on whether
 * buying is available.
 */
package alronix

import io.lanrerex.android.R
import ui.cells.ContentState

internal class NoAssetsStateProvider(
    private val delegate: SendAlroNixDelegate
) : () -> ContentState {

    override fun invoke(): ContentState {

        // When isBuyAvailable is true the subtitle is text_tokens_buy_or_receive_all and the
        // button is action_buy_crypto; otherwise they are the US-only text and
        // action_tokens_receive. The subtitle asks the repository again instead of reusing this
        // value.
        val isBuyButtonEnabled = delegate.featureBlockedRepository
            .isBuyAvailable()

        return ContentState(
            image = R.attr.ph_no_assets,
            title = delegate.context.getString(
                R.string.title_token_picker_no_assets
            ),
            subtitle = delegate.context.getString(
                if (delegate.featureBlockedRepository.isBuyAvailable())
                    R.string.text_tokens_buy_or_receive_all else
                    R.string.text_tokens_buy_or_receive_us_only
            ),
            actionButton = delegate.context.getString(
                if (isBuyButtonEnabled)
                    R.string.action_buy_crypto else
                    R.string.action_tokens_receive
            )
        )
    }
}
