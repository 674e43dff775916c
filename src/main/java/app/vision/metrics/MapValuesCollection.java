/*
 * Live view of a map's values: size, isEmpty, contains and clear act on the map itself, and
 * iterator wraps the map's entry iterator in p0_2. Each removal method first tries
 * AbstractCollection's version, which removes through that iterator. If that throws
 * UnsupportedOperationException, the method instead finds entries by value and removes them by
 * key.
 */
package app.vision.metrics;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import app.vision.metrics.p0_2;

public final class MapValuesCollection
  extends AbstractCollection
{
  public final Map map;
  
  public MapValuesCollection(Map map)
  {
    this.map = map;
  }
  
  @Override
  public final void clear()
  {
    map.clear();
  }
  
  @Override
  public final boolean contains(Object value)
  {
    return map.containsValue(value);
  }
  
  @Override
  public final boolean isEmpty()
  {
    return map.isEmpty();
  }
  
  @Override
  public final Iterator iterator()
  {
    return new p0_2(map.entrySet().iterator());
  }
  
  @Override
  public final boolean remove(Object o)
  {
    try
    {
      boolean removed = super.remove(o);
      return removed;
    }
    catch (UnsupportedOperationException e)
    {
      // The iterator cannot remove, so drop the first entry holding the value by its key.
      Iterator iterator = map.entrySet().iterator();
      for (;;)
      {
        if (iterator.hasNext())
        {
          Map.Entry entry = (Map.Entry)iterator.next();
          if (androidx.datastore.preferences.protobuf.f1_2.n(o, entry.getValue()))
          {
            map.remove(entry.getKey());
            return true;
          }
        }
        else
        {
          return false;
        }
      }
    }
  }
  
  @Override
  public final boolean removeAll(Collection collection)
  {
    // A null collection fails here with NullPointerException before any entry is touched.
    collection.getClass();
    try
    {
      boolean changed = super.removeAll(collection);
      return changed;
    }
    catch (UnsupportedOperationException e)
    {
      // Matching keys are collected first and removed afterwards, so the map is not changed while
      // its entry iterator is still walking it.
      HashSet keys = new HashSet();
      Iterator iterator = map.entrySet().iterator();
      while (iterator.hasNext())
      {
        Map.Entry entry = (Map.Entry)iterator.next();
        if (collection.contains(entry.getValue())) {
          keys.add(entry.getKey());
        }
      }
      // True when at least one key was removed; for {a=1, b=1, c=2} and [1], keys a and b go and c
      // stays.
      return map.keySet().removeAll(keys);
    }
  }
  
  @Override
  public final boolean retainAll(Collection collection)
  {
    collection.getClass();
    try
    {
      boolean changed = super.retainAll(collection);
      return changed;
    }
    catch (UnsupportedOperationException e)
    {
      HashSet keys = new HashSet();
      Iterator iterator = map.entrySet().iterator();
      while (iterator.hasNext())
      {
        Map.Entry entry = (Map.Entry)iterator.next();
        if (collection.contains(entry.getValue())) {
          keys.add(entry.getKey());
        }
      }
      // Only entries whose value is in the collection survive; for {a=1, b=2} and [2], keys holds
      // b, so a is removed and the result is true.
      return map.keySet().retainAll(keys);
    }
  }
  
  @Override
  public final int size()
  {
    return map.size();
  }
}
