/*
 * Looks up Visibility entries by a KindFilter and an optional name predicate, and opens one entry
 * by Name and Location. Defaults.queryWithDefaults turns bit flags into default arguments and then
 * calls query.
 */
package ha.bits;

import app.visibility.Visibility;
import app.visibility.VisibilityState;
import lookup.Location;
import names.Name;

import java.util.Collection;
import kotlin.jvm.functions.Function1;

public interface Repository {

    Collection<Visibility> query(KindFilter query, Function1<? super Name, Boolean> conditions);

    final class Defaults {

        public static Collection<Visibility> queryWithDefaults(Repository repository, KindFilter query, int flags) {

            // Bit 0 replaces the given query with KindFilter.DEFAULT and bit 1 sets the default
            // name filter, so flags 0b11 applies both. With bit 1 clear, the predicate passed on
            // is null.
            if ((flags & 0b1) != 0) {
                query = KindFilter.DEFAULT;
            }
            Function1<? super Name, Boolean> nameFilter = null;
            if ((flags & 0b10) != 0) {
                nameFilter = Scope.Companion.DEFAULT_NAME_FILTER;
            }
            return repository.query(query, nameFilter);
        }
    }

    VisibilityState open(Name key, Location request);
}
