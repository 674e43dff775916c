/*
 * Yes-or-no test on a single value, with one abstract method for lambdas.
 */
package app.functional;

public interface ValuePredicate<T> {

    boolean test(T value);
}
