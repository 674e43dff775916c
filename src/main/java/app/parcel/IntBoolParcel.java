/*
 * Safe-parcelable pair of an int and a boolean, written as fields 1 and 2 inside one object header
 * and read back by IntBoolParcelCreator2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntBoolParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<IntBoolParcel> CREATOR = new IntBoolParcelCreator2();

    public final int count;
    public final boolean flag;

    public IntBoolParcel(int count, boolean flag) {
        this.count = count;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position lets finishObjectHeader go back and record the object's length
        // once both fields are written.
        int header_position = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, count);
        SafeParcelWriter.writeBoolean(out, 2, flag);
        SafeParcelWriter.finishObjectHeader(out, header_position);
    }
}
