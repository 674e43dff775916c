/*
 * Rebuilds a DoubleFields from SafeParcel-format data, reading two double fields by id, skipping
 * any other id and assigning the results to a fresh instance.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DoubleFieldsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned end position bounds the loop; each pass reads one field header and lets the
        // matching reader consume its body.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves its value at 0.0.
        double firstValue = 0.0d;
        double secondValue = 0.0d;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id: id 2 fills firstValue, id 3 fills
            // secondValue.
            char fieldId = (char) readInt;
            if (fieldId == 2) {
                firstValue = SafeParcelReader.readDouble(parcel, readInt);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                secondValue = SafeParcelReader.readDouble(parcel, readInt);
            }
        }
        // Throws if reading stopped anywhere other than the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        DoubleFields doubleFields = new DoubleFields(0);
        doubleFields.firstValue = firstValue;
        doubleFields.secondValue = secondValue;
        return doubleFields;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new DoubleFields[size];
    }
}
