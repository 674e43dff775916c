/*
 * UnwrappedType subclass that only passes the given Iterator to its parent constructor.
 */
package app.parcel;

import java.util.Iterator;

public final class RetryWhenHandler extends UnwrappedType {
    public RetryWhenHandler(Iterator it) {
        super(it);
    }
}
