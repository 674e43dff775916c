/*
 * SafeParcelable carrying fourteen final string fields. writeToParcel writes them in declaration
 * order as fields 1 through 14 of one object header, and CREATOR reads instances back from a
 * Parcel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringFieldsParcel extends AbstractSafeParcelable {

	/**
	 * Android locates the reader through a public static field with exactly this name, so renaming
	 * it breaks reading this type from a Parcel.
	 */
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
        // Each argument is stored as given, and any of them may be null.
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
		// start marks the reserved length slot, which finishObjectHeader fills after the last
		// field.
		int start = SafeParcelWriter.beginObjectHeader(out);
		// Passing false means a null string is left out entirely, so its field id does not appear
		// in the output.
		SafeParcelWriter.writeString(out, 0x1, first, false);
		SafeParcelWriter.writeString(out, 0x2, second, false);
		SafeParcelWriter.writeString(out, 0x3, third, false);
		SafeParcelWriter.writeString(out, 0x4, fourth, false);
		SafeParcelWriter.writeString(out, 0x5, fifth, false);
		SafeParcelWriter.writeString(out, 0x6, sixth, false);
		SafeParcelWriter.writeString(out, 0x7, seventh, false);
		SafeParcelWriter.writeString(out, 0x8, eighth, false);
		SafeParcelWriter.writeString(out, 0x9, ninth, false);
		// The ids continue in hex: 0xa is 10, so tenth through fourteenth become fields 10 to 14.
		SafeParcelWriter.writeString(out, 0xa, tenth, false);
		SafeParcelWriter.writeString(out, 0xb, eleventh, false);
		SafeParcelWriter.writeString(out, 0xc, twelfth, false);
		SafeParcelWriter.writeString(out, 0xd, thirteenth, false);
		SafeParcelWriter.writeString(out, 0xe, fourteenth, false);
		// This call must come last: it writes the total length at start, covering every field
		// written above.
		SafeParcelWriter.finishObjectHeader(out, start);
	}
}
