/*
 * Parcel form of a single string: writeToParcel puts value under field id 2 inside one object
 * header, and StringResultCreator reads it back.
 */
package app.vision.metrics;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringResult
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<StringResult> CREATOR = new StringResultCreator();
  public final String value;
  
  public StringResult(String value)
  {
    this.value = value;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // flags is reused to hold the header start that finishObjectHeader needs; the incoming flags
    // value is not used.
    flags = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 2, value, false);
    SafeParcelWriter.finishObjectHeader(parcel, flags);
  }
}
