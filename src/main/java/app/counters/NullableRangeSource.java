/*
 * A RangeSource that also reports a latest value, which may be null.
 */
package app.counters;

public interface NullableRangeSource extends RangeSource {
    Long getLatest();
}
