package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Seven fields written under ids 1 to 7, in constructor order; a reader must use the same ids.
 */
public final class RouteDetailsParcel extends ye.a_2 {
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
        // Every field write must sit between u and v, and v receives the start value returned
        // here. Arrays go through s, the string array goes through q, and primary goes through o
        // with the caller's flags.
        int start = ga0.b_2.u(out, 20293);
        ga0.b_2.o(out, 0x1, primary, flags);
        ga0.b_2.p(out, 0x2, title);
        ga0.b_2.p(out, 0x3, subtitle);
        ga0.b_2.s(out, 0x4, sections, flags);
        ga0.b_2.s(out, 0x5, values, flags);
        ga0.b_2.q(out, 0x6, tags);
        ga0.b_2.s(out, 0x7, groups, flags);
        ga0.b_2.v(out, start);
    }
}
