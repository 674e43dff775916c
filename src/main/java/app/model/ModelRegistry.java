/*
 * Fills a map from a set of entries, keyed by entry class.
 */
package app.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import types.ModelType;

public final class ModelRegistry {

    public static final class Entry {
        public final Class type = Model.class;
        public final ModelType model;

        public Entry(ModelType modelType) {
            this.model = modelType;
        }
    }

    public final HashMap entries = new HashMap();

    public ModelRegistry(Set<Entry> set) {
        Iterator<Entry> it = set.iterator();
        while (it.hasNext()) {
            Entry entry = it.next();
            // Every Entry's type is Model.class, so each put replaces the last; a non-empty set
            // leaves one mapping to the model iterated last.
            entries.put(entry.type, entry.model);
        }
    }
}
