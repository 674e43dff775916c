/*
 * Describes a token value row whose amounts are either read-only or editable behind a shared
 * interface that exposes the fiat text, with an optional title, image and shimmer flag. The cell
 * and list background attributes default to themed values and are passed to the ListItem
 * constructor.
 */
package ui.cells

import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import app.orders.ui.ListItem
import theme.TextColor
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image

data class TokenValueCell(
    val address: String,
    val code: String?,
    val codeEndDrawableRes: Int? = null,
    val image: Image? = null,
    val amounts: AmountsSource? = null,
    val name: String? = null,
    val title: Title? = null,
    val shimmerAllFields: Boolean = false,
    @AttrRes val cellBackgroundColor: Int = R.attr.bg_2ry,
    @AttrRes val listBackgroundColor: Int = R.attr.bg_main
) : ListItem(cellBackgroundColor, listBackgroundColor, listBackgroundColor, true, true) {

    /**
     * Identity is the address alone; for any other type the as? cast yields null, which never
     * equals the non-null address, so the result is false.
     */
    override fun areItemTheSame(other: Any) = (other as? TokenValueCell)?.address == address

    interface AmountsSource {
        val fiatAmountStr: CharSequence?
    }

    data class ReadOnlyAmounts(
        val amountStr: CharSequence,
        override val fiatAmountStr: CharSequence,
        var color: TextColor = TextColor.BLACK
    ) : AmountsSource

    /**
     * The fiat text may be null here, so code reading an AmountsSource must handle a missing
     * value.
     */
    data class EditableAmounts(
        val amountStr: CharSequence,
        override val fiatAmountStr: CharSequence?,
        val color: TextColor = TextColor.BLACK,
        val hint: CharSequence? = "0.0"
    ) : AmountsSource

    data class Title(
        val text: String,
        @StyleRes val styleRes: Int = R.style.TextAppearance_LanreRex_Body_Bold,
        val drawableStart: Drawable? = null,
        val drawableEnd: Drawable? = null,
        val actionId: String? = null,
        val titleEndActionText: CharSequence? = null,
    )
}
