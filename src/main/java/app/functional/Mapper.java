/*
 * Single-method function from a T to an R, usable as a lambda target.
 */
package app.functional;

public interface Mapper<T, R> {

    R apply(T value);
}
