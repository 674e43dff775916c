package app.vision.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ListResultParcelable
  extends ye.a_2
{
  public static final Parcelable.Creator<ListResultParcelable> CREATOR = new ListResultParcelableCreator();
  public final String label;
  public final List items;
  
  public ListResultParcelable(ArrayList arrayList, String id)
  {
    label = id;
    items = arrayList;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // Field numbers 1 and 2 must match the cases in ListResultParcelableCreator, or the reader
    // skips them.
    int i = ga0.b_2.u(parcel, 20293);
    ga0.b_2.p(parcel, 1, label);
    ga0.b_2.t(parcel, 2, items);
    ga0.b_2.v(parcel, i);
  }
}
