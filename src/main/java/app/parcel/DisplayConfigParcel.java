/*
 * Immutable SafeParcelable carrying a display configuration: a mode, width and height, left, top
 * and right values, an enabled flag and a label. writeToParcel writes the eight fields under ids 1
 * to 8 inside one object header. DisplayConfigCreator, reached through CREATOR, reads them back,
 * so the ids must match on both sides.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DisplayConfigParcel extends AbstractSafeParcelable {
    /**
     * Android finds this static field by reflection to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DisplayConfigParcel> CREATOR = new DisplayConfigCreator();
    public final boolean enabled;
    public final int height;
    public final int left;
    public final String label;
    public final int mode;
    public final int right;
    public final int top;
    public final int width;

    public DisplayConfigParcel(int mode, int width, int height, int left, int top, int right, boolean enabled, String label) {
        this.mode = mode;
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.right = right;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Reserves the header and returns its start position; finishObjectHeader uses it to record
        // the object's length, which lets a reader skip the whole object or fields it does not
        // know.
        int u = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.mode);
        SafeParcelWriter.writeInt(parcel, 2, this.width);
        SafeParcelWriter.writeInt(parcel, 3, this.height);
        SafeParcelWriter.writeInt(parcel, 4, this.left);
        SafeParcelWriter.writeInt(parcel, 5, this.top);
        SafeParcelWriter.writeInt(parcel, 6, this.right);
        // The boolean travels as its own field, id 7, and is not packed with the ints.
        SafeParcelWriter.writeBoolean(parcel, 7, this.enabled);
        // Passing false means a null label is left out entirely rather than written as a null
        // marker, so the reader leaves that field at its default.
        SafeParcelWriter.writeString(parcel, 8, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, u);
    }
}
