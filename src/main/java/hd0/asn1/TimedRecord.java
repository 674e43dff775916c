/*
 * Encodes a time, two byte arrays and an optional nested DeletedWalletsArgs as a Sequence of three
 * or four elements.
 */
package hd0.asn1;

import der.Encodable;
import der.FlexibleType;
import der.IntValue;
import der.LayerAnimationHost;
import der.Sequence;
import der.Vector;
import util.Bytes;

public final class TimedRecord extends Encodable {
    public int time;
    public byte[] fieldQ;
    public byte[] fieldS;
    public DeletedWalletsArgs nested;

    public final byte[] getFieldS() {
        // Returns a copy, so callers cannot change fieldS through the result.
        return Bytes.copy(fieldS);
    }

    @Override
    public final FlexibleType toPrimitive() {
        Vector vector = new Vector();
        vector.add(new IntValue((long)this.time));
        vector.add(new LayerAnimationHost(this.fieldQ));
        vector.add(new LayerAnimationHost(this.fieldS));
        // When nested is set, a new DeletedWalletsArgs with copied first and second arrays is
        // appended, not the stored object.
        if (this.nested != null) {
            byte[] fieldI = Bytes.copy(this.nested.first);
            byte[] fieldJ = Bytes.copy(this.nested.second);
            DeletedWalletsArgs copy = new DeletedWalletsArgs();
            copy.first = fieldI;
            copy.second = fieldJ;
            vector.add(copy);
        }
        return new Sequence(vector);
    }
}
