package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a LabelValueParcelAlt from two tagged strings.
 */
public final class PairParcelCreator implements Parcelable.Creator {
    public PairParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Id 1 fills first and id 2 fills second; other ids go to SafeParcelReader.skipUnknownField. A missing id leaves
        // that string null, and a repeated id keeps the last value.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char id = (char) header;
            if (id != 1) {
                if (id != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    second = SafeParcelReader.createString(parcel, header);
                }
            } else {
                first = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Both strings go straight to the constructor, nulls included.
        return new LabelValueParcelAlt(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LabelValueParcelAlt[size];
    }

}
