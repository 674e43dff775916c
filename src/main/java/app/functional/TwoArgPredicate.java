/*
 * Boolean test over two values of possibly different types, usable as a lambda.
 */
package app.functional;

public interface TwoArgPredicate<T1, T2> {

    boolean test(T1 left, T2 right);
}
