package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class DualConfigParcel extends ye.a_2 {
    public static final Parcelable.Creator<DualConfigParcel> CREATOR = new DualConfigCreator();
    public final String first;
    public final String fifth;
    public final String fourth;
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
        // The strings take numbers 1 to 5 in constructor order, primary is 6 and secondary is 7.
        int u = ga0.b_2.u(parcel, 20293);
        ga0.b_2.p(parcel, 1, this.first);
        ga0.b_2.p(parcel, 2, this.second);
        ga0.b_2.p(parcel, 3, this.third);
        ga0.b_2.p(parcel, 4, this.fourth);
        ga0.b_2.p(parcel, 5, this.fifth);
        // The incoming flags i are passed on to both nested DisplayConfigParcel writes.
        ga0.b_2.o(parcel, 6, this.primary, i);
        ga0.b_2.o(parcel, 7, this.secondary, i);
        ga0.b_2.v(parcel, u);
    }
}
