/*
 * Raw Collection subtype that adds one method, toSet, which returns a Set.
 */
package app.parcel;

import java.util.Collection;
import java.util.Set;

public interface ElementSetCollection extends Collection {
	Set toSet();
}
