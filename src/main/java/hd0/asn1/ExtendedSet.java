/*
 * Encodes a version and three byte arrays as a Sequence, with an optional OctetString at the end.
 */
package hd0.asn1;

import der.Encodable;
import der.FlexibleType;
import der.IntValue;
import der.LayerAnimationHost;
import der.Sequence;
import der.Vector;

public final class ExtendedSet extends Encodable {
    public int version;
    public byte[] first;
    public byte[] second;
    public byte[] third;
    public OctetString extra;

    @Override
    public final FlexibleType toPrimitive() {
        Vector vector = new Vector();
        vector.add(new IntValue(version));
        vector.add(new LayerAnimationHost(first));
        vector.add(new LayerAnimationHost(second));
        vector.add(new LayerAnimationHost(third));

        // This gives four or five elements. The new OctetString takes extra.data itself, without
        // Bytes.copy.
        if (extra != null) {
            vector.add(new OctetString(extra.data));
        }
        return new Sequence(vector);
    }
}
