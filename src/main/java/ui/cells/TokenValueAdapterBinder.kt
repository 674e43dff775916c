package ui.cells

import app.migrations.applyItemStyle
import app.migrations.applyRippleBackground
import io.lanrerex.android.core.ui.databinding.CellTokenValueBinding
import xl.a_2

internal class TokenValueAdapterBinder(
    private val onTokenClick: ((TokenValueCell) -> Unit)?,
    private val onIconStartClick: ((String?) -> Unit)?,
    private val onTitleActionClick: ((String) -> Unit)?,
    private val selectedProvider: (() -> Boolean)?,
) : (a_2<TokenValueCell, CellTokenValueBinding>) -> Unit {

    override fun invoke(delegate: a_2<TokenValueCell, CellTokenValueBinding>) {
        val binding = delegate.Z

        onTokenClick?.let { binding.root.setTokenClickListener(TokenClickListener(it)) }

        onIconStartClick?.let {
            binding.root.setIconStartClickListener(IconStartClickListener(it))
            // The start and end icons share one callback.
            binding.root.setIconEndClickListener(IconEndClickListener(it))
        }

        onTitleActionClick?.let { binding.root.setTitleActionClickListener(TitleActionClickListener(it)) }

        applyRippleBackground(binding.root)

        // Listeners are attached once per holder; only styling and binding rerun on each bind, and
        // payloads are ignored.
        delegate.w { paylads ->

            binding.root.applyItemStyle(delegate.x())
            val item = delegate.x()
            // A null selected provider means the row is bound as not selected.
            binding.root.bind(item, selectedProvider?.invoke() == true)
        }
    }
}
