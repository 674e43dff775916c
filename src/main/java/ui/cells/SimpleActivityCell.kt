/*
 * Immutable data for one activity row; as a data class, its equality compares all seven fields, so
 * a change in any one makes rows unequal.
 */
package ui.cells

import app.orders.ui.ListItem
import io.lanrerex.android.data.entities.token.TokenImage
import io.lanrerex.android.data.model.Image

data class SimpleActivityCell(
    val tokenImage: TokenImage,
    val icon: Image,
    val title: String,
    val subtitle: String,
    val value: String,
    val valueColor: Int,
    val subValue: String,
) : ListItem()
