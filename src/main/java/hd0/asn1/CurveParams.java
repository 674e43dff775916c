/*
 * Four positional values (two ints, curve bytes and an Algorithm) that convert to and from a
 * four-element Sequence.
 */
package hd0.asn1;

import algebra.Encoded;
import cert.Algorithm;
import der.DerivationViewModel;
import der.Encodable;
import der.FlexibleType;
import der.IntValue;
import der.LayerAnimationHost;
import der.Sequence;
import der.SettingsItem;
import der.Vector;

public final class CurveParams extends Encodable {
    public final int version;
    public final int fieldQ;
    public final Encoded curve;
    public final Algorithm extra;

    public CurveParams(DerivationViewModel sequence) {
        // Elements are read by position 0 to 3 with casts, so a sequence with a different layout
        // throws ClassCastException or fails on a missing index.
        this.version = ((IntValue)sequence.getObjectAt(0)).intValue();
        this.fieldQ = ((IntValue)sequence.getObjectAt(1)).intValue();
        this.curve = new Encoded(((SettingsItem)sequence.getObjectAt(2)).data);
        this.extra = Algorithm.getInstance(sequence.getObjectAt(3));
    }

    public CurveParams(int version, int fieldQ, Encoded curve, Algorithm extra) {
        this.version = version;
        this.fieldQ = fieldQ;
        // The curve is rebuilt from curve.bytes() rather than storing the passed Encoded.
        this.curve = new Encoded(curve.bytes());
        this.extra = extra;
    }

    @Override
    public final FlexibleType toPrimitive() {
        // The write order matches the order the sequence constructor reads, so a round trip keeps
        // every position. The curve is read from a SettingsItem but written as a
        // LayerAnimationHost.
        Vector vector = new Vector();
        vector.add(new IntValue(this.version));
        vector.add(new IntValue(this.fieldQ));
        vector.add(new LayerAnimationHost(this.curve.bytes()));
        vector.add(this.extra);
        return new Sequence(vector);
    }
}
