/*
 * Rebuilds a TextRecord of fourteen optional strings from a safe-parcel stream. Field ids 2
 * through 15 fill first through fourteenth in order, and any other id is skipped. Fields missing
 * from the parcel stay null. The loop runs until the end position taken from the object header,
 * and a final check confirms that reading stopped exactly there.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


public final class LabelFieldsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        String sixth = null;
        String seventh = null;
        String eighth = null;
        String ninth = null;
        String tenth = null;
        String eleventh = null;
        String twelfth = null;
        String thirteenth = null;
        String fourteenth = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header give the field id. Several cases are written as char
            // escapes: '\b' is 8, '\t' is 9, '\n' is 10, '\f' is 12 and '\r' is 13, so the ids run
            // 2 to 15 without gaps. A repeated id overwrites the earlier string.
            switch ((char) header) {
                case 2:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    second = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    third = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    fourth = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    fifth = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    sixth = SafeParcelReader.createString(parcel, header);
                    break;
                case '\b':
                    seventh = SafeParcelReader.createString(parcel, header);
                    break;
                case '\t':
                    eighth = SafeParcelReader.createString(parcel, header);
                    break;
                case '\n':
                    ninth = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    tenth = SafeParcelReader.createString(parcel, header);
                    break;
                case '\f':
                    eleventh = SafeParcelReader.createString(parcel, header);
                    break;
                case '\r':
                    twelfth = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    thirteenth = SafeParcelReader.createString(parcel, header);
                    break;
                case 15:
                    fourteenth = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the data position is exactly end, so a field whose size header disagrees
        // with its data fails here rather than leaving the parcel half read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The strings are assigned after construction, once the loop has read every field present.
        TextRecord record = new TextRecord(0);
        record.first = first;
        record.second = second;
        record.third = third;
        record.fourth = fourth;
        record.fifth = fifth;
        record.sixth = sixth;
        record.seventh = seventh;
        record.eighth = eighth;
        record.ninth = ninth;
        record.tenth = tenth;
        record.eleventh = eleventh;
        record.twelfth = twelfth;
        record.thirteenth = thirteenth;
        record.fourteenth = fourteenth;
        return record;
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextRecord[size];
    }
}
