/*
 * SafeParcelable pairing an int flags value, written under id 1, with a string array under id 2,
 * both inside one object header. StringArrayIntCreator is the CREATOR that reads the pair back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringListParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringListParcel> CREATOR = new StringArrayIntCreator();
    public final int flags;
    public final String[] items;

    public StringListParcel(String[] items, int flags) {
        this.flags = flags;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here lets finishObjectHeader record the object's length at
        // the end.
        int u = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.flags);
        // Passing false means a null items array is left out of the parcel rather than written as
        // a null marker.
        SafeParcelWriter.writeStringArray(parcel, 2, this.items, false);
        SafeParcelWriter.finishObjectHeader(parcel, u);
    }
}
