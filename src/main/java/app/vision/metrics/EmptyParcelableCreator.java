/*
 * Parcelable.Creator that reads an rb_2 from a SafeParcel. It takes the end position from the
 * object header, moves past fields until that point, checks that reading stopped exactly there,
 * and returns a new rb_2.
 */
package app.vision.metrics;

import android.os.Parcel;
import android.os.Parcelable;
import app.vision.metrics.rb_2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmptyParcelableCreator
  implements Parcelable.Creator
{
  public EmptyParcelableCreator() {}
  
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // The result holds no data, so every field is skipped.
    while (parcel.dataPosition() < end)
    {
      SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new rb_2();
  }
  
  @Override
  public final Object[] newArray(int i)
  {
    return new rb_2[i];
  }
}
