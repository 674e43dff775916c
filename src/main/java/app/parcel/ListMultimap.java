package app.parcel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/**
 * Multimap that keeps values per key in lists.
 */
public class ListMultimap extends ListMultimapBase implements QuoteTransformLatest {
    public ListMultimap(WarmUpAlroNixCoroutine map) {
        super(map);
    }

    /**
     * Wraps the values stored for the key, or a new list when there are none, in a list view.
     */
    @Override
    public final AddressBookEntry createCollection(Object key) {
        // Stored values must be Lists, or the cast throws ClassCastException. The fresh ArrayList
        // of capacity 3 is not put into backingMap here.
        Collection collection = (Collection) backingMap.get(key);
        List list = (List) (collection == null ? new ArrayList<>(3) : collection);

        // ArrayList is RandomAccess, so a key with no stored values always yields a
        // SnackbarMessage.
        return list instanceof RandomAccess
                ? new SnackbarMessage(this, key, list, null)
                : new AddressBookEntry(this, key, list, null);
    }
}
