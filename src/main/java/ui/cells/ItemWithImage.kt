/*
 * A list item carrying a title, a value, an optional image, an index and an enabled flag.
 */
package ui.cells

import app.orders.ui.ListItem
import io.lanrerex.android.data.model.Image

class ItemWithImage(
    val title: String?,
    val value: String,
    val image: Image?,
    val index: Int,
    val enabled: Boolean
) : ListItem()
