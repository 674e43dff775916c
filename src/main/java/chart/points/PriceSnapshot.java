/*
 * An immutable value holding a timestamp, a BigDecimal amount and a double rate, with no checks on
 * any of them.
 */
package chart.points;

import java.math.BigDecimal;

public final class PriceSnapshot {
    public final long timestamp;
    public final BigDecimal amount;
    public final double rate;

    public PriceSnapshot(long timestamp, BigDecimal amount, double rate) {
        this.timestamp = timestamp;
        this.amount = amount;
        this.rate = rate;
    }
}
