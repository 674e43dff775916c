/*
 * A ListBase of CollectionItem, created empty by empty(). clone() starts a new empty list and adds
 * a snapshot of this list's items, so the copy's backing list is separate while the items
 * themselves are shared.
 */
package app.collections;

import app.orders.ListBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CloneableList extends ListBase<CollectionItem> {
    public static CloneableList empty() {
        CollectionItem[] emptyItems = new CollectionItem[0];
        CloneableList list = new CloneableList();
        List itemList = Arrays.asList(emptyItems);
        list.items.addAll(itemList);
        return list;
    }

    @Override // app.orders.ListBase
    public final CloneableList clone() {
        CloneableList copy = empty();
        // The snapshot is taken before anything is added, so the copy holds exactly the items
        // present at clone time.
        List snapshot = Collections.unmodifiableList(new ArrayList<>(this.items));
        copy.items.addAll(snapshot);
        return copy;
    }
}
