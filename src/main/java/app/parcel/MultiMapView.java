/*
 * Interface with three methods: asMap, keySet, and containsEntry, which takes a key and a Long.
 */
package app.parcel;

import java.util.Map;
import java.util.Set;

public interface MultiMapView {
    Map asMap();

    boolean containsEntry(Object key, Long value);

    Set keySet();
}
