/*
 * Iterates a WarmUpAlroNixCoroutine through MapIterator, yielding a SwapFragmentHost per index
 * instead of the stored element.
 */
package app.parcel;

public final class ArrayBackedListB extends MapIterator {
    public final WarmUpAlroNixCoroutine source;

    public ArrayBackedListB(WarmUpAlroNixCoroutine warmUpAlroNixCoroutine) {
        super(warmUpAlroNixCoroutine);
        this.source = warmUpAlroNixCoroutine;
    }

    @Override
    public final Object elementAt(int i) {
        // A new host is built on every call, so two calls with the same index give distinct
        // objects.
        return new SwapFragmentHost(this.source, i);
    }
}
