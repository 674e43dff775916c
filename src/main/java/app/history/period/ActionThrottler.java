/*
 * Holds a delay in milliseconds and a callback taking two longs; the constructor requires that
 * callback to be a PeriodRangeCallback.
 */
package app.history.period;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionThrottler {

    public final Function2<Long, Long, Unit> action;
    public final long delayMillis;

  public ActionThrottler(long delayMillis, PeriodRangeCallback action) {
    this.action = action;
    this.delayMillis = delayMillis;
  }
}
