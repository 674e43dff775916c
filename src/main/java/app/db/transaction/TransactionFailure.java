/*
 * A Throwable whose reason field is always null as declared.
 */
package app.db.transaction;

public final class TransactionFailure extends Throwable {
    public final Object reason = null;
}
