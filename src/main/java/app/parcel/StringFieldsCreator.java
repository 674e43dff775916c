/*
 * Rebuilds a StringFields from SafeParcel-format data. It reads up to seven string fields with ids
 * 2 to 8, skips any other id, then assigns the values onto a fresh instance.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringFieldsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned end bounds the loop; each pass reads one field header and lets the matching
        // reader consume its body, so the next readInt lands on the next header.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each string stays null if its field never appears.
        String firstValue = null;
        String secondValue = null;
        String thirdValue = null;
        String fourthValue = null;
        String fifthValue = null;
        String sixthValue = null;
        String seventhValue = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits, the field id; id N fills value N-1, so
            // a header with id 5 sets fourthValue.
            switch ((char) readInt) {
                case 2:
                    firstValue = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    secondValue = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    thirdValue = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    fourthValue = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    fifthValue = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    sixthValue = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    seventhValue = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Skipping uses the size in the header, which keeps the position aligned for
                    // the next field.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Values are set after constructing with 0; a repeated id leaves the last value read.
        StringFields stringFields = new StringFields(0);
        stringFields.firstValue = firstValue;
        stringFields.secondValue = secondValue;
        stringFields.thirdValue = thirdValue;
        stringFields.fourthValue = fourthValue;
        stringFields.fifthValue = fifthValue;
        stringFields.sixthValue = sixthValue;
        stringFields.seventhValue = seventhValue;
        return stringFields;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StringFields[size];
    }
}
