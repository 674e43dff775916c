package app.vision.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import app.vision.metrics.mg_2;

public final class ListResultParcelableCreator
  implements Parcelable.Creator
{
  public ListResultParcelableCreator() {}
  
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = ye.b_2.s(parcel);
    // Fields absent from the parcel stay null and are passed to the constructor as null.
    ArrayList items = null;
    String label = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // Cases match on the low 16 bits of header, taken by the char cast. Unknown field numbers
      // are passed over via r.
      switch ((char)header)
      {
      default: 
        ye.b_2.r(parcel, header);
        break;
      case 2: 
        items = ye.b_2.h(parcel, header, mg_2.CREATOR);
        break;
      case 1: 
        label = ye.b_2.d(parcel, header);
      }
    }
    ye.b_2.i(parcel, end);
    return new ListResultParcelable(items, label);
  }
  
  @Override
  public final Object[] newArray(int i)
  {
    return new ListResultParcelable[i];
  }
}
