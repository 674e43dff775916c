/*
 * Rebuilds a StringListParcel from SafeParcel-format data: field id 1 is read as an int, id 2 as a
 * string array, and any other id is skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringArrayIntCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel reaches the constructor as null for the array or 0 for
        // the number.
        String[] strings = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, which hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                number = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                strings = SafeParcelReader.createStringArray(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringListParcel(strings, number);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StringListParcel[size];
    }
}
