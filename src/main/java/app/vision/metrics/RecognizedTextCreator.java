/*
 * Parcelable creator that reads a safe-parcel object into a TextDetectionResult. Fields 1 and 4
 * are read as strings, 2 as a Rect, 3 as a list of Point and 5 as a list of Landmark. Any other id
 * is skipped, and reading continues until the header's end offset.
 */
package app.vision.metrics;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


public final class RecognizedTextCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields stay null in the result; if an id repeats, only its last value is kept.
        String str = null;
        Rect rect = null;
        ArrayList arrayList = null;
        String str2 = null;
        ArrayList arrayList2 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readHeader) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    rect = SafeParcelReader.createParcelable(parcel, readHeader, Rect.CREATOR);
                    break;
                case 3:
                    arrayList = SafeParcelReader.createTypedList(parcel, readHeader, Point.CREATOR);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    arrayList2 = SafeParcelReader.createTypedList(parcel, readHeader, Landmark.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if the read position does not land exactly on the end offset, which catches a
        // malformed length.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new TextDetectionResult(str, rect, arrayList, str2, arrayList2);
    }

    @Override
    public final Object[] newArray(int i) {
        // Supplies the typed array that Parcel needs when reading arrays of these objects.
        return new TextDetectionResult[i];
    }
}
