/*
 * Returns factor1 * factor2 + addend1 + addend2; for example (3, 4, 1, 2) gives 15.
 */
package work;

public final class MathUtils {

    public static long linearCombine(long factor1, long factor2, long addend1, long addend2) {
        return factor1 * factor2 + addend1 + addend2;
    }
}
