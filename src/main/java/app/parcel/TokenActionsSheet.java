/*
 * List iterator over an AddressBookEntry. It calls validateIterator before each operation and
 * forwards to the wrapped list iterator, and on insert it updates the owning multimap's total size
 * and the parent link.
 */
package app.parcel;

import java.util.List;
import java.util.ListIterator;

public final class TokenActionsSheet extends DerivationViewModel implements ListIterator {
    public final AddressBookEntry parent;

    @Override
    public final void add(Object obj) {
        // Read before validateIterator and the insert; only a move from empty to non-empty calls
        // addToParent.
        boolean wasEmpty = this.parent.isEmpty();
        validateIterator();
        ((ListIterator) this.delegate).add(obj);
        // Each add raises the root total by one, the same bookkeeping AddressBookEntry.add(int,
        // Object) does.
        this.parent.root.totalSize++;
        if (wasEmpty) {
            this.parent.addToParent();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        validateIterator();
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        validateIterator();
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        validateIterator();
        return ((ListIterator) this.delegate).previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        validateIterator();
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        // Replaces the last returned element, so neither the total nor the parent link changes.
        validateIterator();
        ((ListIterator) this.delegate).set(obj);
    }

    /**
     * The one-argument form leaves the choice of wrapped iterator to the superclass constructor.
     */
    public TokenActionsSheet(AddressBookEntry addressBookEntry) {
        super(addressBookEntry);
        this.parent = addressBookEntry;
    }

    public TokenActionsSheet(AddressBookEntry addressBookEntry, int i) {
        // Opens the iterator at index i on the entry's delegate list; an index below 0 or above
        // the size throws from listIterator.
        super(addressBookEntry, (ListIterator) ((List) addressBookEntry.delegate).listIterator(i));
        this.parent = addressBookEntry;
    }
}
