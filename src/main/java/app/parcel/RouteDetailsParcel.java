/*
 * SafeParcelable that holds, in final fields, a nested primary parcelable, two strings and four
 * arrays. writeToParcel lays these out as fields 1 to 7 inside one object header, and CREATOR
 * reads instances back from a Parcel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RouteDetailsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RouteDetailsParcel> CREATOR = new RouteDetailsParcelCreator();

    public final SevenStringData primary;
    public final String title;
    public final String subtitle;
    public final SectionParcel[] sections;
    public final DetectionResultParcel[] values;
    public final String[] tags;
    public final StringListParcel[] groups;

    public RouteDetailsParcel(
            SevenStringData primary,
            String title,
            String subtitle,
            SectionParcel[] sections,
            DetectionResultParcel[] values,
            String[] tags,
            StringListParcel[] groups) {
        this.primary = primary;
        this.title = title;
        this.subtitle = subtitle;
        this.sections = sections;
        this.values = values;
        this.tags = tags;
        this.groups = groups;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader reserves a length slot and returns its position. finishObjectHeader
        // fills that slot at the end, so every field write must come between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(out);
        // With false as the last argument, a null value is skipped rather than written, so its
        // field id does not appear in the parcel.
        SafeParcelWriter.writeParcelable(out, 0x1, primary, flags, false);
        SafeParcelWriter.writeString(out, 0x2, title, false);
        SafeParcelWriter.writeString(out, 0x3, subtitle, false);
        // Each array element is written through its own writeToParcel, with these flags passed
        // along.
        SafeParcelWriter.writeTypedArray(out, 0x4, sections, flags, false);
        SafeParcelWriter.writeTypedArray(out, 0x5, values, flags, false);
        SafeParcelWriter.writeStringArray(out, 0x6, tags, false);
        SafeParcelWriter.writeTypedArray(out, 0x7, groups, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
