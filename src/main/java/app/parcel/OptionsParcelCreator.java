/*
 * Parcelable creator for RecordParcel. createFromParcel reads a SafeParcel object header and loops
 * over tagged fields until it reaches the end position. It then copies six ints, a boolean and a
 * string onto a new instance.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a RecordParcel from tagged fields, with newArray giving typed arrays of the same
 * class.
 */
public final class OptionsParcelCreator implements Parcelable.Creator {
    public OptionsParcelCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the given size; a negative size throws
        // NegativeArraySizeException.
        return new RecordParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads fields until the parcel position reaches end. Ids 2 to 9 are read; any other id,
        // including 1, goes to SafeParcelReader.skipUnknownField. A repeated id overwrites the earlier value, and absent
        // ids leave 0, false or null.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        int fifth = 0;
        int sixth = 0;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits, which the char cast keeps.
            char id = (char) header;
            switch (id) {
                case 2:
                    first = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    second = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    third = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    fourth = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    fifth = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    sixth = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails with SafeParcelReader's parse exception unless the read position equals end
        // exactly.
        SafeParcelReader.ensureAtEnd(parcel, end);
        RecordParcel result = new RecordParcel(0);
        // Ids 2 to 7 fill code, rank, level, x, y and width in that order, and ids 8 and 9 fill
        // enabled and label. For example, a parcel holding id 9 then id 2 sets label and code,
        // leaving rank through width at 0 and enabled false.
        result.code = first;
        result.rank = second;
        result.level = third;
        result.x = fourth;
        result.y = fifth;
        result.width = sixth;
        result.enabled = flag;
        result.label = label;
        return result;
    }
}
