/*
 * A title row whose diff identity is its title text. The diff methods are final, so subclasses
 * cannot change these rules.
 */
package ui.cells

import androidx.annotation.StyleRes
import app.diff.ItemDiffer
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image

open class TokenTitleCell(
    title: String,
    val subtitle: String,
    val icon: Image?,
    val image: Image?,
) : ItemDiffer {

    val title: CharSequence = title

    @StyleRes
    val textStyle: Int = R.style.TextAppearance_LanreRex_H3

    final override fun areItemTheSame(oldItem: Any): Boolean {
        return oldItem is TokenTitleCell && title == oldItem.title
    }

    /**
     * TokenTitleCell does not override equals, so unless a subclass does, contents match only for
     * the same instance.
     */
    final override fun areContentsTheSame(oldItem: Any): Boolean = this == oldItem

    final override fun getChangePayload(oldItem: Any): Any? = null
}
