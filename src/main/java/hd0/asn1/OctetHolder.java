/*
 * A single byte array that converts to and from a one-element Sequence.
 */
package hd0.asn1;

import der.DerivationViewModel;
import der.Element;
import der.Encodable;
import der.FlexibleType;
import der.LayerAnimationHost;
import der.Sequence;
import der.SettingsItem;
import der.Vector;
import util.Bytes;

public final class OctetHolder extends Encodable {
    public byte[] data;

    /**
     * Returns an existing OctetHolder unchanged and null for null. Otherwise it parses a sequence
     * and keeps only element 0.
     */
    public static OctetHolder getInstance(Element obj) {
        if (obj instanceof OctetHolder) {
            return (OctetHolder)obj;
        } else if (obj != null) {
            DerivationViewModel seq = DerivationViewModel.getInstance(obj);
            OctetHolder holder = new OctetHolder();
            // The parsed bytes are copied, so the holder does not share the source element's
            // array.
            holder.data = Bytes.copy(SettingsItem.getInstance(seq.getObjectAt(0)).data);
            return holder;
        } else {
            return null;
        }
    }

    /**
     * The given array is stored as is, without a copy.
     */
    public OctetHolder(byte[] data) {
        this.data = data;
    }

    @Override
    public final FlexibleType toPrimitive() {
        Vector vector = new Vector();
        vector.add(new LayerAnimationHost(this.data));
        return new Sequence(vector);
    }

    public OctetHolder() {}
}
