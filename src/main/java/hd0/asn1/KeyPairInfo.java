/*
 * An Algorithm key with an integer version that converts to and from a two-element Sequence.
 */
package hd0.asn1;

import cert.Algorithm;
import der.DerivationViewModel;
import der.Element;
import der.Encodable;
import der.FlexibleType;
import der.IntValue;
import der.Sequence;
import der.Vector;

public final class KeyPairInfo extends Encodable {
    public final Algorithm key;
    public final IntValue version;

    /**
     * Returns the same object when it is already a KeyPairInfo and null for null. Any other
     * element is parsed through DerivationViewModel.getInstance.
     */
    public static final KeyPairInfo getInstance(Element obj) {
        if (obj instanceof KeyPairInfo) {
            return (KeyPairInfo)obj;
        } else if (obj != null) {
            return new KeyPairInfo(DerivationViewModel.getInstance(obj));
        } else {
            return null;
        }
    }

    public KeyPairInfo(DerivationViewModel seq) {
        // The version is read at index 0 and the key at index 1.
        this.version = IntValue.getInstance(seq.getObjectAt(0));
        this.key = Algorithm.getInstance(seq.getObjectAt(1));
    }

    public KeyPairInfo(Algorithm key) {
        // Building from a key alone always sets version 0.
        this.version = new IntValue(0L);
        this.key = key;
    }

    @Override
    public final FlexibleType toPrimitive() {
        // The version is written before the key, mirroring the sequence constructor.
        Vector vector = new Vector();
        vector.add(this.version);
        vector.add(this.key);
        return new Sequence(vector);
    }
}
