/*
 * Takes one value and returns nothing; one abstract method, so lambdas fit.
 */
package app.functional;

public interface ValueConsumer<T> {

    void accept(T value);
}
