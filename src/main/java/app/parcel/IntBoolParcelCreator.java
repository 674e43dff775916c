/*
 * Parcelable creator for RemoveAssetSettingsContinuation. It validates the SafeParcel object
 * header to get the end position and reads tagged fields until it reaches that end. It then sets
 * an int and a boolean on a new instance. newArray returns arrays of that same type.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntBoolParcelCreator implements Parcelable.Creator {
    public IntBoolParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Id 2 sets value and id 3 sets flag; any other id goes to SafeParcelReader.skipUnknownField. A repeated id keeps
        // its last value, and missing ids leave 0 and false.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header, and the char cast keeps exactly those
            // bits.
            char id = (char) header;
            if (id != 2) {
                if (id != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws SafeParcelReader's parse exception unless the read position is exactly end after
        // the loop.
        SafeParcelReader.ensureAtEnd(parcel, end);
        RemoveAssetSettingsContinuation result = new RemoveAssetSettingsContinuation(0);
        result.value = value;
        result.flag = flag;
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        // Entries start null; a negative size throws NegativeArraySizeException.
        RemoveAssetSettingsContinuation[] result = new RemoveAssetSettingsContinuation[size];
        return result;
    }

}
