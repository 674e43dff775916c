package app.util4;

/**
 * Linked queue of TimedNode entries (sensor timestamp and peak flag), oldest at head, holding at
 * most maxWindowNs of samples; it counts its nodes and the peak nodes among them.
 */
public final class DoublyLinkedQueue {
    public TimedNode head;
    public TimedNode tail;
    /**
     * Count of nodes linked from head to tail.
     */
    public int size;
    /**
     * Count of those nodes whose flag marks a peak.
     */
    public int peakCount;
    public final long maxWindowNs;

    public DoublyLinkedQueue(long maxWindowNs) {
        this.maxWindowNs = maxWindowNs;
    }

    /**
     * Drops the samples older than the window before the new one, then appends it.
     */
    public void enqueue(long timestamp, boolean isPeak) {
        purge(timestamp - maxWindowNs);
        TimedNode node = new TimedNode();
        node.timestamp = timestamp;
        node.expired = isPeak;
        if (tail == null) {
            head = node;
        } else {
            tail.next = node;
        }
        tail = node;
        size++;
        if (isPeak) peakCount++;
    }

    private void purge(long cutoff) {
        while (size > 0 && head.timestamp < cutoff) {
            if (head.expired) peakCount--;
            size--;
            head = head.next;
            if (head == null) tail = null;
        }
    }

    public TimedNode peek() {
        return head;
    }

    public int getCount() {
        return size;
    }

    public int getPeakCount() {
        return peakCount;
    }

    public void clear() {
        head = null;
        tail = null;
        size = 0;
        peakCount = 0;
    }
}
