/*
 * Accepts only items whose isFlagged is false; a flagged item gives false.
 */
package app.peltedor.presenter

import app.layout.PeltedorItem

object ItemNotFlaggedPredicate : Function1<PeltedorItem, Boolean> {
    override fun invoke(item: PeltedorItem): Boolean {
        return !item.isFlagged
    }
}
