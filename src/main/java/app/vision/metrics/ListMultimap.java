/*
 * Abstract multimap that keeps each key's values as a list inside a map field. put appends a Long
 * to the key's list and creates the list when the key is absent.
 */
package app.vision.metrics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class ListMultimap extends AbstractMultimap implements Serializable {

    /**
     * Transient, so default Java serialization leaves this map out.
     */
    public transient Map map;

    @Override
    public final boolean put(Object key, Long newVal) {
        Map map = this.map;
        Collection<Long> valueCollection = (Collection<Long>) map.get(key);

        if (valueCollection == null) {
            // The list starts with capacity three, and the first value goes in before the list is
            // stored under the key.
            ArrayList list = new ArrayList(3);
            if (!list.add(newVal)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }
            map.put(key, list);
            return true;
        }
        if (valueCollection.add(newVal)) {
            return true;
        }
        return false;
    }
}
