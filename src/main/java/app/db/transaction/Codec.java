/*
 * Contract for converting a value of T to S and back again.
 */
package app.db.transaction;

public interface Codec<T, S> {

    S encode(T t);

    T decode(S s);
}
