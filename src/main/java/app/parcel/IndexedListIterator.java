/*
 * Read-only list iterator over positions 0 to size, where subclasses supply elementAt and this
 * class tracks the cursor. next returns the element at the cursor and then advances; previous
 * steps back first and then returns, so alternating next and previous return the same element.
 */
package app.parcel;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends UnmodifiableListIterator {
    public final int size;
    public int position;

    public IndexedListIterator(int size, int position) {
        // position may equal size, placing the cursor after the last element; anything outside
        // 0..size throws IndexOutOfBoundsException.
        if (position >= 0 && position <= size) {
            this.size      = size;
            this.position = position;
        } else {
            throw new IndexOutOfBoundsException(SwapAlroNixViewModelDelegate.badPositionIndex(position, size, "index"));
        }
    }

    public abstract Object elementAt(int position);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return elementAt(position++);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return elementAt(--position);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return position - 1;
    }
}
