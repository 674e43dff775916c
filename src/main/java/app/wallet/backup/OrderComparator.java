/*
 * Reads only each pair's Integer value and leaves the comparison, including any null handling, to
 * ComparatorUtils.compareValues; keys play no part.
 */
package app.wallet.backup;

import java.util.Comparator;

import app.ntp.ComparatorUtils;
import app.util.collections.KeyValuePair;

// Orders pairs by their integer value.
public final class OrderComparator<T> implements Comparator<KeyValuePair<T, Integer>> {
    @Override
    public final int compare(KeyValuePair<T, Integer> first, KeyValuePair<T, Integer> second) {
        return ComparatorUtils.compareValues((Integer) first.value, (Integer) second.value);
    }
}
