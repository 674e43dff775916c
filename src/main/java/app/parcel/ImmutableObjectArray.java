/*
 * Read-only AccountRef view over the first length slots of an object array. It keeps the caller's
 * array without copying it, and the shared EMPTY instance covers the zero-length case.
 */
package app.parcel;

public final class ImmutableObjectArray extends AccountRef {
    public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectArray(int i, Object[] objArr) {
        this.elements = objArr;
        this.length = i;
    }

    /**
     * Copies all length elements into objArr starting at slot i and returns the next free slot;
     * for length 3 at i = 2, it fills slots 2 to 4 and returns 5.
     */
    @Override
    public final int copyInto(int i, Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i2 = this.length;
        System.arraycopy(objArr2, 0, objArr, i, i2);
        return i + i2;
    }

    @Override
    public final Object get(int i) {
        SwapAlroNixViewModelDelegate.checkIndex(i, this.length);
        Object obj = this.elements[i];
        // A null slot throws NullPointerException here rather than being returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }
}
