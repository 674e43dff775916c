package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;

public final class NamedParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<NamedParcel> CREATOR = new LoadWalletSettingsContinuation();

    public String name;

    public String title;

    public int count;

    public NamedParcel() {
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // All fields must be written between beginObjectHeader and finishObjectHeader. Ids 2 and 3
        // are strings and id 4 is a 4-byte int.
        int header_position = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeString(out, 2, name);
        SafeParcelWriter.writeString(out, 3, title);
        SafeParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(count);
        SafeParcelWriter.finishObjectHeader(out, header_position);
    }

    /**
     * Sets nothing, so fields keep their defaults of null and 0.
     */
    public NamedParcel(int ignored) {
    }
}
