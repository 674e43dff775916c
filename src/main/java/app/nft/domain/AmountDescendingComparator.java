package app.nft.domain;

import app.model3.NftAsset;

import app.ntp.b_2;

import java.math.BigDecimal;
import java.util.Comparator;

/**
 * Same rule as the ascending comparator, but the operands are swapped so the largest amount sorts
 * first.
 */
public final class AmountDescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        BigDecimal firstAmount;
        BigDecimal secondAmount;
        // Reading right before left is what reverses the order; swapping these back makes this
        // ascending.
        firstAmount = ((NftAsset) right).amount;
        if (firstAmount == null) {
            firstAmount = BigDecimal.ZERO;
        }
        BigDecimal firstValue = firstAmount;
        secondAmount = ((NftAsset) left).amount;
        if (secondAmount == null) {
            secondAmount = BigDecimal.ZERO;
        }
        return b_2.f(firstValue, secondAmount);
    }
}
