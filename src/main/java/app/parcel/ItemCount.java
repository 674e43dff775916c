/*
 * Mutable holder pairing a boxed count, null until set, with an item.
 */
package app.parcel;

public final class ItemCount {
    public Integer count;

    public CountedItem item;
}
