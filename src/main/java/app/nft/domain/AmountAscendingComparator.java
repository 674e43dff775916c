/*
 * Orders NftAsset values by total price from lowest to highest, counting a missing price as zero;
 * prices 5, null and 2 sort as null, 2, 5.
 */
package app.nft.domain;

import app.model3.NftAsset;

import kotlin.comparisons.ComparisonsKt;

import java.math.BigDecimal;
import java.util.Comparator;

public final class AmountAscendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        BigDecimal firstAmount;
        BigDecimal secondAmount;
        // The raw Comparator casts blindly, so any element that is not an NftAsset throws
        // ClassCastException.
        firstAmount = ((NftAsset) left).getTotalPrice();
        if (firstAmount == null) {
            firstAmount = BigDecimal.ZERO;
        }
        BigDecimal firstValue = firstAmount;
        secondAmount = ((NftAsset) right).getTotalPrice();
        if (secondAmount == null) {
            secondAmount = BigDecimal.ZERO;
        }
        return ComparisonsKt.compareValues(firstValue, secondAmount);
    }
}
