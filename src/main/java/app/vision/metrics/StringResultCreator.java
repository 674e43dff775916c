/*
 * Parcelable creator that rebuilds a StringResult from a safe-parcel holding a single string under
 * field id 2. Every other id is skipped. If id 2 is absent the string stays null, and if it
 * repeats the last copy wins.
 */
package app.vision.metrics;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


public final class StringResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            if (((char) readHeader) != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                str = SafeParcelReader.createString(parcel, readHeader);
            }
        }
        // Rejects data that overruns or stops short of the end offset.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new StringResult(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringResult[i];
    }
}
