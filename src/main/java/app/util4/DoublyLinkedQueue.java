package app.util4;

import app.callbacks2.Lock;

/**
 * Linked queue of TimedNode entries with head, tail and two counters.
 */
public final class DoublyLinkedQueue {
    public TimedNode head;
    public TimedNode tail;
    /**
     * Count of nodes linked from head to tail.
     */
    public int size;
    public int capacity;
    /**
     * Each queue has its own lock object.
     */
    public final Lock lock = new Lock();
}
