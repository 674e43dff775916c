/*
 * Immutable SafeParcelable holding five strings under ids 1 to 5 and two nested
 * DisplayConfigParcel objects, primary at id 6 and secondary at id 7. Each nested object writes
 * its own header inside this one. DualConfigCreator is the CREATOR that reads the layout back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DualConfigParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DualConfigParcel> CREATOR = new DualConfigCreator();
    public final String first;
    public final String fifth;
    public final String fourth;
    /**
     * Both nested configs are written through their own writeToParcel, so changing
     * DisplayConfigParcel's ids also changes this parcel's contents.
     */
    public final DisplayConfigParcel primary;
    public final DisplayConfigParcel secondary;
    public final String second;
    public final String third;

    public DualConfigParcel(String first, String second, String third, String fourth, String fifth, DisplayConfigParcel primary, DisplayConfigParcel secondary) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int u = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, any null string is omitted from the parcel instead of being
        // written as an explicit null.
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.writeString(parcel, 3, this.third, false);
        SafeParcelWriter.writeString(parcel, 4, this.fourth, false);
        SafeParcelWriter.writeString(parcel, 5, this.fifth, false);
        // The flags value i is passed on to the nested writeToParcel; a null primary or secondary
        // is skipped because writeNull is false.
        SafeParcelWriter.writeParcelable(parcel, 6, this.primary, i, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.secondary, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, u);
    }
}
