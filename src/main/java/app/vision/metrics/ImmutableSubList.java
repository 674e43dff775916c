/*
 * Fixed-length list view that reads every second slot of a shared array, starting at offset.
 */
package app.vision.metrics;

public final class ImmutableSubList extends ImmutableList {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public ImmutableSubList(int offset, int length, Object[] elements) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    public final Object get(int index) {
        Checks.checkIndex(index, this.length);
        // Elements sit two slots apart: with offset 1, index 2 reads slot 5. A null slot throws
        // NullPointerException.
        Object element = this.elements[index + index + this.offset];
        element.getClass();
        return element;
    }

    public final int size() {
        return this.length;
    }
}
