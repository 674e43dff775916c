/*
 * Safe-parcelable record of six ints, a boolean and a string, written as fields 2 through 9 in
 * declaration order inside one object header. NestedRecordParcel embeds it twice, and its CREATOR
 * is an OptionsParcelCreator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RecordParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<RecordParcel> CREATOR = new OptionsParcelCreator();

    public int code;

    public int rank;

    public int level;

    public int x;

    public int y;

    public int width;

    public boolean enabled;

    public String label;

    public RecordParcel() {
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header_position = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, code);
        SafeParcelWriter.writeInt(out, 3, rank);
        SafeParcelWriter.writeInt(out, 4, level);
        SafeParcelWriter.writeInt(out, 5, x);
        SafeParcelWriter.writeInt(out, 6, y);
        SafeParcelWriter.writeInt(out, 7, width);
        SafeParcelWriter.writeBoolean(out, 8, enabled);
        // With false, a null label is left out of the parcel, so field 9 is absent when label is
        // null.
        SafeParcelWriter.writeString(out, 9, label, false);
        SafeParcelWriter.finishObjectHeader(out, header_position);
    }

    /**
     * Leaves all fields at defaults: zeros, false and a null label.
     */
    public RecordParcel(int ignored) {
    }
}
