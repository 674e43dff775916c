package app.vision.metrics;

import android.os.Parcel;
import android.os.Parcelable;
import app.vision.metrics.oe_2;

public final class StringResult
  extends ye.a_2
{
  public static final Parcelable.Creator<StringResult> CREATOR = new oe_2();
  public final String value;
  
  public StringResult(String value)
  {
    this.value = value;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // flags is reused to hold the start value from u. Its incoming value is never read.
    flags = ga0.b_2.u(parcel, 20293);
    ga0.b_2.p(parcel, 2, value);
    ga0.b_2.v(parcel, flags);
  }
}
