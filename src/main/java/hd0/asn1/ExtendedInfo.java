/*
 * Encodes a version and five byte arrays as a Sequence, in field order, with an optional trailing
 * OctetHolder.
 */
package hd0.asn1;

import der.Encodable;
import der.FlexibleType;
import der.IntValue;
import der.LayerAnimationHost;
import der.Sequence;
import der.Vector;
import util.Bytes;

public final class ExtendedInfo extends Encodable {
    public int version;
    public byte[] first;
    public byte[] second;
    public byte[] third;
    public byte[] fourth;
    public byte[] fifth;
    public OctetHolder extra;

    @Override
    public final FlexibleType toPrimitive() {
        Vector vector = new Vector();
        vector.add(new IntValue(this.version));
        vector.add(new LayerAnimationHost(this.first));
        vector.add(new LayerAnimationHost(this.second));
        vector.add(new LayerAnimationHost(this.third));
        vector.add(new LayerAnimationHost(this.fourth));
        vector.add(new LayerAnimationHost(this.fifth));
        // The extra element is appended only when set, so the sequence has six or seven elements.
        // It is wrapped in a new OctetHolder around Bytes.copy of its data.
        if (this.extra != null) {
            vector.add(new OctetHolder(Bytes.copy(this.extra.data)));
        }

        return new Sequence(vector);
    }
}
