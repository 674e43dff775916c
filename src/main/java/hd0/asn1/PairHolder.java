/*
 * Two byte arrays that convert to and from a two-element Sequence.
 */
package hd0.asn1;

import der.DerivationViewModel;
import der.Encodable;
import der.FlexibleType;
import der.LayerAnimationHost;
import der.Sequence;
import der.SettingsItem;
import der.Vector;
import util.Bytes;

public final class PairHolder extends Encodable {
    public byte[] first;
    public byte[] second;

    /**
     * The casts go through Object because the parameter is a FlexibleType. An existing PairHolder
     * is returned as is, and null gives null.
     */
    public static PairHolder getInstance(FlexibleType obj) {
        if ((Object)obj instanceof PairHolder) {
            return (PairHolder)(Object)obj;
        } else if (obj != null) {
            DerivationViewModel seq = DerivationViewModel.getInstance(obj);
            PairHolder pair = new PairHolder();
            // Elements 0 and 1 are copied with Bytes.copy, so the pair shares no arrays with the
            // parsed sequence.
            pair.first = Bytes.copy(SettingsItem.getInstance(seq.getObjectAt(0)).data);
            pair.second = Bytes.copy(SettingsItem.getInstance(seq.getObjectAt(1)).data);
            return pair;
        } else {
            return null;
        }
    }

    public PairHolder() {}

    @Override
    public final FlexibleType toPrimitive() {
        Vector vector = new Vector();
        // first is written before second, matching the order getInstance reads them.
        vector.add(new LayerAnimationHost(this.first));
        vector.add(new LayerAnimationHost(this.second));
        return new Sequence(vector);
    }
}
