/*
 * Exposes a WarmUpAlroNixCoroutine's elements array through MapIterator, returning the stored
 * element at each index.
 */
package app.parcel;

public final class ArrayBackedListA extends MapIterator {
    public final WarmUpAlroNixCoroutine source;

    public ArrayBackedListA(WarmUpAlroNixCoroutine warmUpAlroNixCoroutine) {
        super(warmUpAlroNixCoroutine);
        this.source = warmUpAlroNixCoroutine;
    }

    @Override
    public final Object elementAt(int i) {
        Object[] objArr = this.source.elements;
        // If the source's elements array is null, this throws NullPointerException before any
        // index is read.
        objArr.getClass();
        return objArr[i];
    }
}
