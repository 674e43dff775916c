/*
 * Exposes a range as two primitive long bounds, start and end.
 */
package app.counters;

public interface RangeSource {
    long getEnd();

    long getStart();
}
