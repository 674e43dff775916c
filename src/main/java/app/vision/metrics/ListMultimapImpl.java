package app.vision.metrics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;
import app.vision.metrics.j_2;
import app.vision.metrics.k0_2;
import app.vision.metrics.n_2;
import app.vision.metrics.o_2;

public class ListMultimapImpl extends o_2 implements k0_2
{
  public ListMultimapImpl() {}

  // Wraps the stored list for the key, starting a new one when the key is absent.
  @Override
  public final n_2 c(Object key)
  {
    // A missing key gets a fresh ArrayList with capacity 3. This method does not put that list
    // into s.
    List list;
    Collection collection = (Collection)s.get(key);
    n_2 wrapped;
    if (collection == null) {
      list = new ArrayList(3);
    } else {
      list = (List)collection;
    }
    // The fresh ArrayList is RandomAccess, so it always takes the j_2 branch.
    if ((list instanceof RandomAccess)) {
      wrapped = new j_2(this, key, list, null);
    } else {
      wrapped = new n_2(this, key, list, null);
    }
    return wrapped;
  }
}
