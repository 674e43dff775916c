/*
 * Subclass of k_2 that only forwards its d_2 argument to the superclass constructor.
 */
package app.pairing;

import app.db.transaction.k_2;
import app.db.d_2;

public final class DefaultHolder extends k_2 {

    public DefaultHolder(d_2 driver) {
        super(driver);
    }
}
