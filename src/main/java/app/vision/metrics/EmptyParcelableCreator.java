package app.vision.metrics;

import android.os.Parcel;
import android.os.Parcelable;
import app.vision.metrics.rb_2;

public final class EmptyParcelableCreator
  implements Parcelable.Creator
{
  public EmptyParcelableCreator() {}
  
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    // Reads one header int per field until end, so no field data stays unread before i checks end.
    int end = ye.b_2.s(parcel);
    // The result holds no data, so every field is skipped.
    while (parcel.dataPosition() < end)
    {
      ye.b_2.r(parcel, parcel.readInt());
    }
    ye.b_2.i(parcel, end);
    return new rb_2();
  }
  
  @Override
  public final Object[] newArray(int i)
  {
    return new rb_2[i];
  }
}
