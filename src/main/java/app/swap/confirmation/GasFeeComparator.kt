/*
 * Decides whether a newly received gas fee counts as the same as the old one. When the new fee is
 * custom and both fees are of the same kind, only the fee amounts are compared. Any other pairing
 * falls back to `isSame`.
 */
package app.swap.confirmation

import io.lanrerex.android.data.blockchain.gas.GasFee

object GasFeeComparator : Function2<GasFee, GasFee, Boolean> {

    override fun invoke(old: GasFee, new: GasFee): Boolean {
        // Only `new.isCustom` is checked. So with a custom Eip1559 old fee and a custom Legacy new
        // fee, neither branch matches and `isSame` decides.
        return if (new is GasFee.Eip1559 && old is GasFee.Eip1559 && new.isCustom) {
            return new.maxPriorityFee == old.maxPriorityFee && new.maxFee == old.maxFee
        } else if (new is GasFee.Legacy && old is GasFee.Legacy && new.isCustom) {
            return new.value == old.value
        } else {
            old.isSame(new)
        }
    }
}
