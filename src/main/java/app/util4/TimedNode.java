package app.util4;

/**
 * Linked node holding a timestamp and a flag.
 */
public final class TimedNode {
    public long timestamp;
    public boolean expired;
    /**
     * The next node, or null at the end of the chain.
     */
    public TimedNode next;
}
