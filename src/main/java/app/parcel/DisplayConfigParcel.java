package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wire numbers follow constructor order, not declaration order: mode 1, width 2, height 3, left 4,
 * top 5, right 6, enabled 7, label 8.
 */
public final class DisplayConfigParcel extends ye.a_2 {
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
        int u = ga0.b_2.u(parcel, 20293);
        ga0.b_2.w(parcel, 1, 4);
        parcel.writeInt(this.mode);
        ga0.b_2.w(parcel, 2, 4);
        parcel.writeInt(this.width);
        ga0.b_2.w(parcel, 3, 4);
        parcel.writeInt(this.height);
        ga0.b_2.w(parcel, 4, 4);
        parcel.writeInt(this.left);
        ga0.b_2.w(parcel, 5, 4);
        parcel.writeInt(this.top);
        ga0.b_2.w(parcel, 6, 4);
        parcel.writeInt(this.right);
        ga0.b_2.w(parcel, 7, 4);
        // enabled is written as an int, 1 or 0, so a reader must treat it as an int field.
        parcel.writeInt(this.enabled ? 1 : 0);
        ga0.b_2.p(parcel, 8, this.label);
        ga0.b_2.v(parcel, u);
    }
}
