/*
 * Configures a token pair holder: routes both token views' clicks to tokenClickListener, applies a
 * ripple background, and registers a TokenPairBinder that reads selectedProvider on each bind. The
 * listeners live here, not in the binder, so binds do not reset them.
 */
package ui.cells

import app.migrations.applyRippleBackground
import io.lanrerex.android.core.ui.databinding.CellTokenPairBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class TokenValueCellAdapter(
    private val selectedProvider: () -> Boolean,
    private val tokenClickListener: (TokenValueCell) -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<RabbitHoleItem, CellTokenPairBinding>, Unit> {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<RabbitHoleItem, CellTokenPairBinding>) = with(holder.binding) {
        // Both token views send clicks to the same listener; only the from-token goes through
        // getItemSelectionHandler.
        fromTokenValueView.setTokenClickListener(
            getItemSelectionHandler(tokenClickListener)
        )
        // The clicked TokenValueCell is passed straight through, with no selection handling.
        toTokenValueView.setTokenClickListener { token ->
            tokenClickListener(token)
        }
        root.applyRippleBackground()

        holder.bind(
            TokenPairBinder(
                holder = holder,
                selectedProvider = selectedProvider,
            )
        )
    }
}
