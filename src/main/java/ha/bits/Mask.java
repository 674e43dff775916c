/*
 * Each Mask reports a set of kind bits through bits(). AllBits gives every kind in
 * KindFilter.FLAG_ALL except FLAG_FIRST and FLAG_SECOND, and NoBits gives 0.
 */
package ha.bits;

public abstract class Mask {
    public abstract int bits();

    /**
     * This is final, so every subclass prints only its simple name, such as AllBits or NoBits.
     */
    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }

    public static final class AllBits extends Mask {

        public static final Mask.AllBits instance = new Mask.AllBits();

        // Every kind except the two flagged ones.
        public static final int MASK = KindFilter.FLAG_ALL & ~(KindFilter.FLAG_FIRST | KindFilter.FLAG_SECOND);

        @Override
        public int bits() {
            return MASK;
        }
    }

    public static final class NoBits extends Mask {

        public static final NoBits instance = new NoBits();

        @Override
        public int bits() {
            return 0;
        }
    }
}
