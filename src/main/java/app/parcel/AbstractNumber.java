/*
 * Defines an abstract number type whose subclasses supply the arithmetic, sign tests and
 * conversions. Because it implements Bouncy Castle's ECConstants, BigInteger constants such as
 * ZERO and ONE are in scope for subclasses. Two helpers are built only from the abstract
 * operations, so they work for any subclass: addProduct and multiplyAddPair. The kind field
 * chooses how toString prints the value.
 */
package app.parcel;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECConstants;

public abstract class AbstractNumber implements ECConstants {
    /**
     * Chooses the toString format: 2 prints getValue(), 4 prints toBigInteger() in hex, and any
     * other kind falls back to Object.toString.
     */
    public final int kind;

    public AbstractNumber(int kind) {
        this.kind = kind;
    }

    public abstract AbstractNumber abs();

    /**
     * Ignores this object's own value and returns zero() + a·b in the subclass's arithmetic; for
     * a=3 and b=4 it gives 0+12=12.
     */
    public AbstractNumber addProduct(AbstractNumber a, AbstractNumber b) {
        return zero().add(a.multiply(b));
    }

    public abstract AbstractNumber add(AbstractNumber other);

    public abstract BigInteger toBigInteger();

    public abstract AbstractNumber subtract(AbstractNumber other);

    public abstract AbstractNumber zero();

    /**
     * Returns null unless a subclass overrides it; toDisplayString below behaves the same way.
     */
    public String getLabel() {
        return null;
    }

    public abstract int getSign();

    public abstract Object getValue();

    public String toDisplayString() {
        return null;
    }

    public abstract AbstractNumber negate();

    public abstract AbstractNumber reciprocal();

    public abstract AbstractNumber one();

    /**
     * Computes this·a1 + a2·a3; for this=2, a1=3, a2=4 and a3=5 it gives 6+20=26.
     */
    public AbstractNumber multiplyAddPair(AbstractNumber a1, AbstractNumber a2, AbstractNumber a3) {
        return multiply(a1).add(a2.multiply(a3));
    }

    public abstract AbstractNumber multiply(AbstractNumber other);

    public String toString() {
        switch (this.kind) {
            case 2:
                return getValue().toString();
            case 4:
                // Prints in lowercase hex without a prefix; a value of 255 prints as "ff".
                return toBigInteger().toString(16);
        }
        return super.toString();
    }

    public abstract boolean isZero();

    public abstract boolean isNegative();

    public abstract boolean isOne();
}
