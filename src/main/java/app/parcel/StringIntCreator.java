/*
 * Rebuilds a StringIntFields from SafeParcel-format data: field id 2 is read as an int, id 3 as a
 * string, and any other id is skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringIntCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        // A field missing from the parcel leaves text null and number 0.
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 2) {
                number = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                text = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Values are assigned after constructing with 0: intValue from id 2 and stringValue from
        // id 3; a repeated id keeps the last value read.
        StringIntFields stringIntFields = new StringIntFields(0);
        stringIntFields.intValue = number;
        stringIntFields.stringValue = text;
        return stringIntFields;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StringIntFields[size];
    }
}
