/*
 * Parcelable.Creator that turns SafeParcel data into a TitledPair. It collects the title from
 * field 2 and the value from field 3 in any order and skips other ids. It verifies that reading
 * stopped at the object's end. The TitledPair is then built with argument 0 and the two strings
 * are set on it.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TitledPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The loop reads until the position reaches the returned end. Ids 2 and 3 fill title and
        // value, and any other id goes to SafeParcelReader.skipUnknownField.
        int s = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < s) {
            int i = parcel.readInt();
            // The cast takes the field id from the low 16 bits of the header int; the whole header
            // goes to the reader so it can work out the field's size.
            char fieldId = (char) i;
            if (fieldId != 2) {
                if (fieldId != 3) {

                    SafeParcelReader.skipUnknownField(parcel, i);
                } else {

                    str2 = SafeParcelReader.createString(parcel, i);
                }
            } else {

                str = SafeParcelReader.createString(parcel, i);
            }
        }
        // A final position other than s makes this throw SafeParcelReader.ParseException.
        SafeParcelReader.ensureAtEnd(parcel, s);
        // Fields are set after construction: an id that never appears leaves title or value null,
        // and a duplicate id overwrites the earlier string.
        TitledPair inst = new TitledPair(0);
        inst.title = str;
        inst.value = str2;
        return inst;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Each slot in the returned array starts null.
        return new TitledPair[size];
    }
}
