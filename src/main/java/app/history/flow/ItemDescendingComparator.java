/*
 * Orders HistoryEntry objects by timestamp in reverse: for entries a timestamped 5 and b
 * timestamped 9, compare(a, b) evaluates ComparatorUtils.compare(9, 5).
 */
package app.history.flow;

import app.ntp.ComparatorUtils;

import io.lanrerex.android.data.history.impl.HistoryRepositoryModels;

import java.util.Comparator;

public final class ItemDescendingComparator<T> implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        return ComparatorUtils.compare(((HistoryRepositoryModels.HistoryEntry) obj2).timestamp,
                ((HistoryRepositoryModels.HistoryEntry) obj).timestamp);
    }
}
