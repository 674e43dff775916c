/*
 * Matches any derived wallet model whose address equals the target's, ignoring all other fields.
 */
package app.derivation

import io.lanrerex.android.presentation.model.DerivedWalletModel

class SameAddressPredicate(
    val target: DerivedWalletModel
) : (DerivedWalletModel) -> Boolean {
    override fun invoke(model: DerivedWalletModel): Boolean {
        return model.address == target.address
    }
}
