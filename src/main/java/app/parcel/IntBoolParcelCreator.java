package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a RemoveAssetSettingsContinuation from a parcel, matching the type newArray returns.
 */
public final class IntBoolParcelCreator implements Parcelable.Creator {
    public IntBoolParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Id 2 sets value and id 3 sets flag; any other id goes to ye.b_2.r. A repeated id keeps
        // its last value, and missing ids leave 0 and false.
        int end = ye.b_2.s(parcel);
        boolean flag = false;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char id = (char) header;
            if (id != 2) {
                if (id != 3) {
                    ye.b_2.r(parcel, header);
                } else {
                    flag = ye.b_2.j(parcel, header);
                }
            } else {
                value = ye.b_2.n(parcel, header);
            }
        }
        ye.b_2.i(parcel, end);
        // Fields are set after construction with argument 0, whatever the parcel held.
        RemoveAssetSettingsContinuation result = new RemoveAssetSettingsContinuation(0);
        result.value = value;
        result.flag = flag;
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        RemoveAssetSettingsContinuation[] result = new RemoveAssetSettingsContinuation[size];
        return result;
    }

}
