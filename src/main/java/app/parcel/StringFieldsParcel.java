package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fourteen strings written under field ids 1 to 14 in declaration order. A reader must use the
 * same ids, or values shift between fields.
 */
public final class StringFieldsParcel extends ye.a_2 {

	public static final Parcelable.Creator<StringFieldsParcel> CREATOR = new StringFieldsParcelCreator();

	public final String first;
	public final String second;
	public final String third;
	public final String fourth;
	public final String fifth;
	public final String sixth;
	public final String seventh;
	public final String eighth;
	public final String ninth;
	public final String tenth;
	public final String eleventh;
	public final String twelfth;
	public final String thirteenth;
	public final String fourteenth;

    public StringFieldsParcel(
            String first,
            String second,
            String third,
            String fourth,
            String fifth,
            String sixth,
            String seventh,
            String eighth,
            String ninth,
            String tenth,
            String eleventh,
            String twelfth,
            String thirteenth,
            String fourteenth
    ) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
    }

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// Ids run from 0x1 to 0xe, so fourteenth goes under 14. Every field write must sit between
		// u and v, and v receives start. Adding a field means taking id 15 before the v call.
		int start = ga0.b_2.u(out, 20293);
		ga0.b_2.p(out, 0x1, first);
		ga0.b_2.p(out, 0x2, second);
		ga0.b_2.p(out, 0x3, third);
		ga0.b_2.p(out, 0x4, fourth);
		ga0.b_2.p(out, 0x5, fifth);
		ga0.b_2.p(out, 0x6, sixth);
		ga0.b_2.p(out, 0x7, seventh);
		ga0.b_2.p(out, 0x8, eighth);
		ga0.b_2.p(out, 0x9, ninth);
		ga0.b_2.p(out, 0xa, tenth);
		ga0.b_2.p(out, 0xb, eleventh);
		ga0.b_2.p(out, 0xc, twelfth);
		ga0.b_2.p(out, 0xd, thirteenth);
		ga0.b_2.p(out, 0xe, fourteenth);
		ga0.b_2.v(out, start);
	}
}
