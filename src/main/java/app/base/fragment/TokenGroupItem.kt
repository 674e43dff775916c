package app.base.fragment

import android.graphics.drawable.Drawable

/**
 * One link chip of the token info sheet (TokenInfoLinksChipGroup): a click reports [id].
 */
data class TokenGroupItem(
    val id: Int,
    val text: String,
    val icon: Drawable?,
)
