package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.SafeParcelWriter;
import safeparcel.AbstractSafeParcelable;

public final class RecordParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<RecordParcel> CREATOR = new RecordParcelCreator();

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
        // Ids 2 to 8 are 4-byte ints with explicit headers, with enabled sent as 1 or 0. The label
        // comes last as id 9. Readers match on these ids, so they must stay fixed.
        int header_position = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(code);
        SafeParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(rank);
        SafeParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(level);
        SafeParcelWriter.writeHeader(out, 5, 4);
        out.writeInt(x);
        SafeParcelWriter.writeHeader(out, 6, 4);
        out.writeInt(y);
        SafeParcelWriter.writeHeader(out, 7, 4);
        out.writeInt(width);
        SafeParcelWriter.writeHeader(out, 8, 4);
        out.writeInt(enabled ? 1 : 0);
        SafeParcelWriter.writeString(out, 9, label);
        SafeParcelWriter.finishObjectHeader(out, header_position);
    }

    /**
     * Sets nothing, so ints stay 0, enabled false and label null.
     */
    public RecordParcel(int ignored) {
    }
}
