/*
 * Safe-parcelable record of five strings and two nested RecordParcels, written as fields 2 to 8 in
 * declaration order inside one object header. Each nested record writes its own header within its
 * field, and its CREATOR is a NestedRecordParcelCreator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Record parcel holding five strings and two nested {@link RecordParcel}s
 */
public final class NestedRecordParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<NestedRecordParcel> CREATOR = new NestedRecordParcelCreator();

    public String name;

    public String title;

    public String note;

    public String firstTag;

    public String secondTag;

    public RecordParcel primary;

    public RecordParcel secondary;

    public NestedRecordParcel() {
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header_position = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeString(out, 3, title, false);
        SafeParcelWriter.writeString(out, 4, note, false);
        SafeParcelWriter.writeString(out, 5, firstTag, false);
        SafeParcelWriter.writeString(out, 6, secondTag, false);
        // flags pass through to the nested writeToParcel; with the final false, a null nested
        // record is left out instead of being written as null.
        SafeParcelWriter.writeParcelable(out, 7, primary, flags, false);
        SafeParcelWriter.writeParcelable(out, 8, secondary, flags, false);
        SafeParcelWriter.finishObjectHeader(out, header_position);
    }

    /**
     * Leaves every field at its default, null for all seven.
     */
    public NestedRecordParcel(int ignored) {
    }
}
