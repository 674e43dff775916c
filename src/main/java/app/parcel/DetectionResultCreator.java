/*
 * Rebuilds a DetectionResultLite from a parcel by reading tagged fields up to the object's end
 * position. Known fields go into locals, and the last value read for a field wins.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class DetectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        // Fields may arrive in any order. The char cast keeps the low 16 bits of each header word:
        // field 1 is the first string, 2 is the second string, 3 is the int, and any other field
        // is skipped.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                str = ParcelReader.readString(parcel, readInt);
            } else if (c != 2) {
                if (c != 3) {
                    ParcelReader.skipField(parcel, readInt);
                } else {
                    i = ParcelReader.readInt(parcel, readInt);
                }
            } else {
                str2 = ParcelReader.readString(parcel, readInt);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        // Absent fields keep their defaults, so a parcel holding only field 3 yields that int with
        // two null strings.
        return new DetectionResultLite(i, str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DetectionResultLite[i];
    }
}
