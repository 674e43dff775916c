/*
 * Rebuilds a ListResultParcelable from the field ids its writeToParcel uses, and reads the item
 * list element by element through mg_2.CREATOR.
 */
package app.vision.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import app.vision.metrics.mg_2;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ListResultParcelableCreator
  implements Parcelable.Creator
{
  public ListResultParcelableCreator() {}
  
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Both start null, so a parcel that lacks id 1 or id 2 yields null for that field.
    ArrayList items = null;
    String label = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits of the header, which hold the field id; any id other
      // than 1 or 2 is skipped by its header.
      switch ((char)header)
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 2: 
        items = SafeParcelReader.createTypedList(parcel, header, mg_2.CREATOR);
        break;
      case 1: 
        label = SafeParcelReader.createString(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ListResultParcelable(items, label);
  }
  
  @Override
  public final Object[] newArray(int i)
  {
    return new ListResultParcelable[i];
  }
}
