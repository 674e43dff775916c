/*
 * Abstract contract for an item that reports a count, a name and an enabled flag.
 */
package app.parcel;

public abstract class Descriptor {
    public abstract int getCount();

    public abstract String getName();

    public abstract boolean isEnabled();
}
