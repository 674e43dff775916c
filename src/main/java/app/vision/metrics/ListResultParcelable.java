/*
 * Carries a label string and a list of items over a SafeParcel. writeToParcel puts label under
 * field id 1 and items under id 2 inside one object header, and ListResultParcelableCreator reads
 * those same ids back.
 */
package app.vision.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ListResultParcelable
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<ListResultParcelable> CREATOR = new ListResultParcelableCreator();
  public final String label;
  public final List items;
  
  /**
   * Takes the list before the id, and keeps both references as passed.
   */
  public ListResultParcelable(ArrayList arrayList, String id)
  {
    label = id;
    items = arrayList;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 1, label, false);
    SafeParcelWriter.writeTypedList(parcel, 2, items, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }
}
