/*
 * Safe-parcelable holder of one recognized text element: label, bounding Rect, corner points,
 * text, width, height and tags. writeToParcel writes these under field ids 1 to 7 inside one
 * object header. CREATOR supplies instances back from parcels.
 */
package app.vision.metrics;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RecognizedText extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RecognizedText> CREATOR = new RecognizedTextParcelCreator();
    public final String label;
    public final Rect bounds;
    public final List cornerPoints;
    public final String text;
    public final float width;
    public final float height;
    public final List tags;

    /**
     * The lists are stored by reference, so later changes made by the caller show through. The
     * arrayList argument becomes cornerPoints.
     */
    public RecognizedText(float width, float height, Rect bounds, String label, String text, ArrayList arrayList, ArrayList tags) {
        this.label = label;
        this.bounds = bounds;
        this.cornerPoints = arrayList;
        this.text = text;
        this.width = width;
        this.height = height;
        this.tags = tags;

    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header position, which finishObjectHeader later patches
        // with the written length. Passing false means null strings, rects and lists are left out
        // entirely.
        int headerStartPos = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.label, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.bounds, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 3, this.cornerPoints, false);
        SafeParcelWriter.writeString(parcel, 4, this.text, false);
        SafeParcelWriter.writeFloat(parcel, 5, this.width);
        SafeParcelWriter.writeFloat(parcel, 6, this.height);
        SafeParcelWriter.writeTypedList(parcel, 7, this.tags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStartPos);
    }
}
