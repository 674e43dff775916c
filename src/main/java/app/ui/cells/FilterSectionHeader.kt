package app.ui.cells

import io.lanrerex.android.data.model.Image

/**
 * A section header of a filters list: its title, and an info image whose taps are told apart by
 * [infoId].
 */
data class FilterSectionHeader(
    val title: String,
    val infoId: String? = null,
    val image: Image? = null,
)
