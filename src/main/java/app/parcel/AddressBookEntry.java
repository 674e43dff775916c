/*
 * List view of the values stored under one key of a ListMultimapBase, forwarding each call to a
 * delegate list. Reads call refreshIfEmpty first. Writes change root.totalSize by the number of
 * elements actually added or removed. Going from empty to non-empty calls addToParent, and each
 * remove calls removeIfEmpty afterwards. Sub-lists and list iterators carry the same root and key,
 * so changes made through them reach the same counter.
 */
package app.parcel;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class AddressBookEntry extends WrappedCollection implements List {
    /**
     * Owning multimap whose totalSize counter each insert or removal here adjusts.
     */
    public final ListMultimapBase root;

    public AddressBookEntry(ListMultimapBase listMultimapBase, Object obj, List list, WrappedCollection wrappedCollection) {
        super(listMultimapBase, obj, list, wrappedCollection);
        this.root = listMultimapBase;
    }

    @Override
    public final void add(int i, Object obj) {
        refreshIfEmpty();
        // Read before the insert, because afterwards the delegate is never empty; only the
        // empty-to-non-empty step calls addToParent.
        boolean wasEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(i, obj);
        this.root.totalSize++;
        if (wasEmpty) {
            addToParent();
        }
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        // An empty collection returns false at once, leaving totalSize and the parent link
        // untouched.
        if (collection.isEmpty()) {
            return false;
        }
        // addAll only reports whether anything changed, so the count comes from the sizes: 3 items
        // into a list of 2 gives 5 - 2 = 3 added to totalSize.
        int oldSize = size();
        boolean changed = ((List) this.delegate).addAll(i, collection);
        if (changed) {
            int newSize = this.delegate.size();
            ListMultimapBase listMultimapBase = this.root;
            listMultimapBase.totalSize = newSize - oldSize + listMultimapBase.totalSize;
            if (oldSize == 0) {
                addToParent();
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final Object get(int i) {
        refreshIfEmpty();
        return ((List) this.delegate).get(i);
    }

    @Override
    public final int indexOf(Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).indexOf(obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).lastIndexOf(obj);
    }

    @Override
    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new TokenActionsSheet(this);
    }

    @Override
    public final Object remove(int i) {
        refreshIfEmpty();
        Object obj = ((List) this.delegate).remove(i);
        this.root.totalSize--;
        // Runs after the removal so removeIfEmpty sees the smaller delegate.
        removeIfEmpty();
        return obj;
    }

    @Override
    public final Object set(int i, Object obj) {
        refreshIfEmpty();
        // Replacing in place leaves the size as it was, so totalSize and the parent link stay
        // unchanged.
        return ((List) this.delegate).set(i, obj);
    }

    @Override
    public final List subList(int i, int i2) {
        refreshIfEmpty();
        List listSubList = ((List) this.delegate).subList(i, i2);
        // Sub-views point at the top-most wrapper: this view's parent if it has one, otherwise
        // this view itself.
        WrappedCollection wrappedCollection = this.parent;
        if (wrappedCollection == null) {
            wrappedCollection = this;
        }
        ListMultimapBase listMultimapBase = this.root;
        // A RandomAccess sub-list is wrapped in a RandomAccessEntry so the marker carries through;
        // any other gets a plain AddressBookEntry with the same root and key.
        boolean randomAccess = listSubList instanceof RandomAccess;
        Object key = this.key;
        return randomAccess ? new RandomAccessEntry(listMultimapBase, key, listSubList, wrappedCollection) : new AddressBookEntry(listMultimapBase, key, listSubList, wrappedCollection);
    }

    @Override
    public final ListIterator listIterator(int i) {
        refreshIfEmpty();
        return new TokenActionsSheet(this, i);
    }
}
