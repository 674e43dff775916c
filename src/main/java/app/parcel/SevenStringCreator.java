/*
 * Rebuilds a SevenStringData from SafeParcel data. It validates the object header, then reads
 * string fields with ids 1 to 7 in whatever order they appear and skips any other id. Finally it
 * checks that reading stopped exactly at the object's end. A field id that never appears leaves
 * its string null, and a repeated id keeps the last value read.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SevenStringCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; the loop below must not read past
        // it.
        int s = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        while (parcel.dataPosition() < s) {
            // Each field header packs the field id with its size; the full int is passed to the
            // readers so they can find the size.
            int i = parcel.readInt();
            // The char cast keeps the low 16 bits, which hold the field id.
            switch ((char) i) {
                case 1:
                    str = SafeParcelReader.createString(parcel, i);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, i);
                    break;
                case 3:
                    str3 = SafeParcelReader.createString(parcel, i);
                    break;
                case 4:
                    str4 = SafeParcelReader.createString(parcel, i);
                    break;
                case 5:
                    str5 = SafeParcelReader.createString(parcel, i);
                    break;
                case 6:
                    str6 = SafeParcelReader.createString(parcel, i);
                    break;
                case 7:
                    str7 = SafeParcelReader.createString(parcel, i);
                    break;
                // Any other id, including 0 or 8 and up, goes to SafeParcelReader.skipUnknownField.
                default:
                    SafeParcelReader.skipUnknownField(parcel, i);
                    break;
            }
        }
        // Throws SafeParcelReader.ParseException if the position ended anywhere other than s, for
        // example after an overlong field.
        SafeParcelReader.ensureAtEnd(parcel, s);
        // Arguments follow field ids 1 to 7 in order.
        return new SevenStringData(str, str2, str3, str4, str5, str6, str7);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every slot null.
        return new SevenStringData[i];
    }
}
