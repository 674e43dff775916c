/*
 * Safe-parcelable record of two strings and an int, written as fields 2, 3 and 4 within one object
 * header; its CREATOR is a LoadWalletSettingsContinuation.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamedParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<NamedParcel> CREATOR = new LoadWalletSettingsContinuation();

    public String name;

    public String title;

    public int count;

    public NamedParcel() {
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header_position = SafeParcelWriter.beginObjectHeader(out);
        // With false as the last argument, a null string is left out of the parcel instead of
        // being written.
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeString(out, 3, title, false);
        SafeParcelWriter.writeInt(out, 4, count);
        SafeParcelWriter.finishObjectHeader(out, header_position);
    }

    /**
     * Leaves all fields at their defaults, like the no-argument constructor.
     */
    public NamedParcel(int ignored) {
    }
}
