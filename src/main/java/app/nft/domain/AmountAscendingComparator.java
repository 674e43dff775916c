package app.nft.domain;

import app.model3.NftAsset;

import app.ntp.b_2;

import java.math.BigDecimal;
import java.util.Comparator;

/**
 * Sorts NftAsset by amount from smallest to largest; a null amount counts as zero, so such assets
 * sort with zeros.
 */
public final class AmountAscendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        BigDecimal firstAmount;
        BigDecimal secondAmount;
        firstAmount = ((NftAsset) left).amount;
        if (firstAmount == null) {
            firstAmount = BigDecimal.ZERO;
        }
        BigDecimal firstValue = firstAmount;
        secondAmount = ((NftAsset) right).amount;
        if (secondAmount == null) {
            secondAmount = BigDecimal.ZERO;
        }
        return b_2.f(firstValue, secondAmount);
    }
}
