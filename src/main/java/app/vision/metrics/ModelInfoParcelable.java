/*
 * Immutable set of eleven values that travels over a SafeParcel: an mf_2 array, three n3_2
 * objects, two strings, a float, three ints and a boolean. writeToParcel writes them, and ua_2 as
 * its CREATOR reads them back.
 */
package app.vision.metrics;

import android.os.Parcel;
import android.os.Parcelable;
import app.vision.metrics.mf_2;
import app.vision.metrics.n3_2;
import app.vision.metrics.ua_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ModelInfoParcelable
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<ModelInfoParcelable> CREATOR = new ua_2();
  public final mf_2[] features;
  public final n3_2 primary;
  public final n3_2 secondary;
  public final n3_2 tertiary;
  public final String name;
  public final float threshold;
  public final String tag;
  public final int versionCode;
  public final boolean enabled;
  public final int width;
  public final int height;
  
  /**
   * The array and objects are stored as passed, not copied, so later changes to the features array
   * show through in this object.
   */
  public ModelInfoParcelable(mf_2[] features, n3_2 primary, n3_2 secondary, n3_2 tertiary, String name, float threshold, String tag, int versionCode, boolean enabled, int width, int height)
  {
    this.features = features;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.name = name;
    this.threshold = threshold;
    this.tag = tag;
    this.versionCode = versionCode;
    this.enabled = enabled;
    this.width = width;
    this.height = height;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    // Field ids run from 2 to 12 in declaration order and none uses 1; the reader must match these
    // ids exactly.
    SafeParcelWriter.writeTypedArray(parcel, 2, features, flags, false);
    // With the last argument false, a null object, array or string writes nothing under its id
    // instead of a null marker.
    SafeParcelWriter.writeParcelable(parcel, 3, primary, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 4, secondary, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 5, tertiary, flags, false);
    SafeParcelWriter.writeString(parcel, 6, name, false);
    // Primitive fields are always written, whatever their value.
    SafeParcelWriter.writeFloat(parcel, 7, threshold);
    SafeParcelWriter.writeString(parcel, 8, tag, false);
    SafeParcelWriter.writeInt(parcel, 9, versionCode);
    SafeParcelWriter.writeBoolean(parcel, 10, enabled);
    SafeParcelWriter.writeInt(parcel, 11, width);
    SafeParcelWriter.writeInt(parcel, 12, height);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }
}
