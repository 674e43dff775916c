package ha.bits;

import collections.Sets;
import names.Name;

import java.util.HashSet;
import java.util.Set;

public final class FlatSets {

    // Yields null as soon as one source has no key set.
    public static HashSet<Name> unionAll(Iterable<? extends Scope> flags) {
        // An empty iterable gives this empty set, not null. When null is returned, keys gathered
        // from earlier scopes are dropped.
        HashSet<Name> out = new HashSet<>();

        for (Scope flag : flags) {
            Set<Name> keys = flag.getKeys();

            if (keys == null) {
                return null;
            }

            Sets.addAll(keys, out);
        }
        return out;
    }
}
