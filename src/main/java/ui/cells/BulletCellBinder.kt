package ui.cells

import io.lanrerex.android.core.ui.databinding.CellBulletBinding
import xl.a_2

internal class BulletCellBinder(
    private val delegate: a_2<BulletItem, CellBulletBinding>,
) : (List<Any>) -> Unit {

    /**
     * Payloads are ignored; both texts are rebound on every bind.
     */
    override fun invoke(payloads: List<Any>) = with(delegate) {
        Z.title.text = x().title
        Z.description.text = x().description
    }
}
