/*
 * Holds the colors, purchase label and visibility switches for one product list item; by default
 * the background is white, the text black and the button black with white text, with everything
 * visible.
 */
package productlist

import android.graphics.Color

data class ProductListItemEntity(
    val borderColor: Int = Color.parseColor("#EEEEEE"),
    val bgColor: Int = Color.WHITE,
    val textColor: Int = Color.BLACK,
    val buttonBgColor: Int = Color.BLACK,
    val buttonTextColor: Int = Color.WHITE,
    val oldPriceColor: Int = Color.BLACK,
    val purchaseText: String = "",
    val isPriceVisible: Boolean = true,
    val isOldPriceVisible: Boolean = true,
    val isTitleVisible: Boolean = true
)
