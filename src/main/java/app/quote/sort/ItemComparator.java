/*
 * Orders SortableItem values by passing their sortKey fields to b_2.f and returning its result.
 */
package app.quote.sort;

import app.items.SortableItem;

import app.ntp.b_2;

import java.util.Comparator;

public final class ItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return b_2.f(((SortableItem) left).sortKey, ((SortableItem) right).sortKey);
    }
}
