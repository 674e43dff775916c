/*
 * Holds start and end ids that callers may change, plus default and fallback ids fixed at -1 by
 * the only constructor.
 */
package app.navigation.args;

public final class RangeHolder {
    public final int defaultId;
    public final int fallbackId;

    public int endId;
    public int startId;

    public RangeHolder() {
        this.startId = -1;
        this.endId = -1;
        this.defaultId = -1;
        this.fallbackId = -1;
    }
}
