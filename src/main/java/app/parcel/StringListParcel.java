package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringListParcel extends ye.a_2 {
    /**
     * Android reads this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<StringListParcel> CREATOR = new StringArrayIntCreator();
    public final int flags;
    public final String[] items;

    public StringListParcel(String[] items, int flags) {
        this.flags = flags;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int u = ga0.b_2.u(parcel, 20293);
        // flags goes under number 1 and items under 2. A reader must use the same numbers.
        ga0.b_2.w(parcel, 1, 4);
        parcel.writeInt(this.flags);
        ga0.b_2.q(parcel, 2, this.items);
        ga0.b_2.v(parcel, u);
    }
}
