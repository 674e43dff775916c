/*
 * Binds a RabbitHoleItem into the token pair cell on every bind. The key becomes a title that may
 * be hidden, the from-token view's top padding depends on whether that title shows, the item style
 * is applied, and both token views receive their token and one shared selected flag.
 */
package ui.cells

import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import app.common.ext.getDimensionPixelSize
import app.migrations.applyItemStyle
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.CellTokenPairBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class TokenPairBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<RabbitHoleItem, CellTokenPairBinding>,
    private val selectedProvider: (() -> Boolean)?,
): Function1<List<*>, Unit> {
    override fun invoke(items: List<*>) {
        with(holder.binding) {
            val isKeyEmpty = holder.item.key.isNullOrEmpty()
            // A null or empty key hides titleText and uses space_16 as top padding instead of
            // space_12.
            val topPadding = if (isKeyEmpty) R.dimen.space_16 else R.dimen.space_12
            fromTokenValueView.updatePadding(
                top = holder.context.getDimensionPixelSize(topPadding)
            )
            titleText.text = holder.item.key
            titleText.isVisible = isKeyEmpty.not()
            root.applyItemStyle(holder.item)
            // A null provider means not selected. The provider is called once per bind, so both
            // token views get the same flag.
            val isSelected = selectedProvider?.invoke() ?: false
            fromTokenValueView.bind(holder.item.fromToken, isSelected)
            toTokenValueView.bind(holder.item.toToken, isSelected)
        }
    }
}
