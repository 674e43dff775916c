/*
 * A single byte array written as a one-element Sequence. The constructor stores the array as
 * passed.
 */
package hd0.asn1;

import der.Encodable;
import der.FlexibleType;
import der.LayerAnimationHost;
import der.Sequence;
import der.Vector;

public final class OctetString extends Encodable {
    public byte[] data;

    public OctetString(){}

    public OctetString(byte[] data) {
        this.data = data;
    }

    @Override
    public final FlexibleType toPrimitive() {
        Vector vector = new Vector();
        vector.add(new LayerAnimationHost(this.data));
        return new Sequence(vector);
    }
}
