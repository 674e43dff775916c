package app.vision.metrics;

import android.os.Parcel;
import android.os.Parcelable;
import app.vision.metrics.mf_2;
import app.vision.metrics.n3_2;
import app.vision.metrics.ua_2;

public final class ModelInfoParcelable
  extends ye.a_2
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
    // i keeps the start value returned by u and is handed to v last. Every field must be written
    // between those two calls.
    int i = ga0.b_2.u(parcel, 20293);
    // Numbering starts at 2, and no field 1 is written.
    ga0.b_2.s(parcel, 2, features, flags);
    ga0.b_2.o(parcel, 3, primary, flags);
    ga0.b_2.o(parcel, 4, secondary, flags);
    ga0.b_2.o(parcel, 5, tertiary, flags);
    ga0.b_2.p(parcel, 6, name);
    // Each primitive field is preceded by a call with its field number and 4. The value itself is
    // then written directly on the parcel.
    ga0.b_2.w(parcel, 7, 4);
    parcel.writeFloat(threshold);
    ga0.b_2.p(parcel, 8, tag);
    ga0.b_2.w(parcel, 9, 4);
    parcel.writeInt(versionCode);
    ga0.b_2.w(parcel, 10, 4);
    // The boolean enabled is written as an int, 1 for true and 0 for false.
    parcel.writeInt(enabled ? 1 : 0);
    ga0.b_2.w(parcel, 11, 4);
    parcel.writeInt(width);
    ga0.b_2.w(parcel, 12, 4);
    parcel.writeInt(height);
    ga0.b_2.v(parcel, i);
  }
}
