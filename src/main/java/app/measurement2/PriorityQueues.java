/*
 * Creates an empty PriorityQueue ordered by the given comparator, with the default initial
 * capacity.
 */
package app.measurement2;

import java.util.Comparator;
import java.util.PriorityQueue;

public final class PriorityQueues {
    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }
}
