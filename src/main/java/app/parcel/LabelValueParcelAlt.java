/*
 * Second parcelable label and value pair with the same layout, label in field 1 and value in field
 * 2 inside one object header. It is read back through PairParcelCreator instead, which must agree
 * on those ids.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LabelValueParcelAlt extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LabelValueParcelAlt> CREATOR = new PairParcelCreator();

    public final String label;

    public final String value;

    public LabelValueParcelAlt(
            String label,
            String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, a null label or value is omitted from the parcel, not
        // written as null.
        SafeParcelWriter.writeString(parcel, 1, this.label, false);
        SafeParcelWriter.writeString(parcel, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
