/*
 * Rebuilds an IntBoolParcel by reading tagged fields until the header's end position, so fields
 * may arrive in any order; an absent field keeps its default, 0 or false.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for {@link IntBoolParcel}.
 */
public final class IntBoolParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int header_end = SafeParcelReader.validateObjectHeader(parcel);
        int count = 0;
        boolean flag = false;

        while (parcel.dataPosition() < header_end) {

            int tag = parcel.readInt();

            // The low 16 bits of the header word hold the field id; ids other than 1 and 2 are
            // skipped so extra fields do not break reading.
            switch ((char) tag) {
                case 1:
                    count = SafeParcelReader.readInt(parcel, tag);
                    break;

                case 2:
                    flag = SafeParcelReader.readBoolean(parcel, tag);
                    break;

                default:
                    SafeParcelReader.skipUnknownField(parcel, tag);
            }
        }

        // Fails with a parse exception unless reading stopped exactly at the header's end.
        SafeParcelReader.ensureAtEnd(parcel, header_end);
        return new IntBoolParcel(count, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntBoolParcel[size];
    }
}
