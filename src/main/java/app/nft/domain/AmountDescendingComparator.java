/*
 * Orders NftAsset values by total price from highest to lowest, counting a missing price as zero;
 * prices 5, null and 2 sort as 5, 2, null.
 */
package app.nft.domain;

import app.model3.NftAsset;

import kotlin.comparisons.ComparisonsKt;

import java.math.BigDecimal;
import java.util.Comparator;

public final class AmountDescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        BigDecimal firstAmount;
        BigDecimal secondAmount;
        // Reading right first and left second reverses the natural order, which gives the
        // descending result.
        firstAmount = ((NftAsset) right).getTotalPrice();
        if (firstAmount == null) {
            firstAmount = BigDecimal.ZERO;
        }
        BigDecimal firstValue = firstAmount;
        secondAmount = ((NftAsset) left).getTotalPrice();
        if (secondAmount == null) {
            secondAmount = BigDecimal.ZERO;
        }
        return ComparisonsKt.compareValues(firstValue, secondAmount);
    }
}
