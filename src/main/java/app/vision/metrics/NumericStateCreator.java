/*
 * Parcelable creator that rebuilds a ScoreBundle from a safe-parcel. It reads field ids 2 to 5 as
 * ints and id 6 as a float, skips any other id, and checks that the object ends where its header
 * says.
 */
package app.vision.metrics;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


public final class NumericStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Each field stays zero when its id is absent; if an id repeats, the last value read wins.
        int i = 0;
        float f = 0.0f;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // validateObjectHeader returns the object's end offset, and reading stops there.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readHeader) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    i2 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    i3 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    i4 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 6:
                    f = SafeParcelReader.readFloat(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The float from field 6 is the first constructor argument, ahead of the ints from fields
        // 2 to 5.
        return new ScoreBundle(f, i, i2, i3, i4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ScoreBundle[i];
    }
}
