/*
 * Entry-set view over an AsMapView. Membership checks delegate to the submap's entry set,
 * iteration uses AsMapEntryIterator, and removal takes the entry's key out of the multimap's
 * backing map. Lookups that throw ClassCastException or NullPointerException count as absent.
 */
package app.parcel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Backing entry-set view of a {@link AsMapView}
 */
public final class EntrySetView extends MapViewBase {

    public final AsMapView map;

    public EntrySetView(AsMapView mapInstance) {
        this.map = mapInstance;
    }

    @Override
    public final boolean contains(Object memberObj) {
        boolean flag = false;

        Collection entrySet = map.submap.entrySet();
        // Throws NullPointerException here if the submap returns a null entry set, outside the
        // guarded lookup.
        entrySet.getClass();

        try {
            flag = entrySet.contains(memberObj);
        } catch (ClassCastException | NullPointerException unused) {
        }

        return flag;
    }

    @Override
    public final Iterator iterator() {
        return new AsMapEntryIterator(map);
    }

    @Override
    public final boolean remove(Object memberObj) {
        if (!contains(memberObj)) {
            return false;
        }

        Map.Entry entryObj = (Map.Entry) memberObj;
        entryObj.getClass();

        ListMultimapBase multimapField = map.multimap;
        Object key = entryObj.getKey();
        Map mapField = multimapField.backingMap;
        Object entryObjRemove = null;

        try {
            // The whole key is removed from the backing map, so every value under it goes, not
            // only the values in the given entry.
            entryObjRemove = mapField.remove(key);
        } catch (ClassCastException | NullPointerException unused) {
        }

        Collection<Object> entryCollection = (Collection) entryObjRemove;
        // The detached collection is cleared and its size subtracted from modCount; a null result
        // leaves modCount unchanged.
        if (entryCollection != null) {
            int entryCollectionSize = entryCollection.size();
            entryCollection.clear();
            multimapField.modCount -= entryCollectionSize;
        }
        return true;
    }
}
