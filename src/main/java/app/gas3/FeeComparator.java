/*
 * Orders gas fees by descending fee value: the operands are swapped before comparing, so sorting
 * puts the largest fee first.
 */
package app.gas3;

import io.lanrerex.android.data.blockchain.gas.GasFee;
import io.lanrerex.android.data.blockchain.gas.GasFeeUtils;

import java.util.Comparator;


public final class FeeComparator<T> implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(GasFeeUtils.feeValue((GasFee) t2), GasFeeUtils.feeValue((GasFee) t));
    }
}
