/*
 * Abstract AbstractMap base that builds its entrySet and values views on first use and caches them
 * in transient fields, so repeat calls return the same view object.
 */
package app.vision.metrics;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;
import app.vision.metrics.e_2;
import app.vision.metrics.g_2;

public abstract class MapBase
  extends AbstractMap
{
  public transient e_2 entrySetCache;
  public transient MapValuesCollection valuesCache;
  
  public MapBase() {}
  
  @Override
  public final Set entrySet()
  {
    e_2 entries = entrySetCache;
    if (entries == null)
    {
      // The cast requires the subclass to be a g_2; otherwise the first entrySet call fails with
      // ClassCastException.
      entries = new e_2((g_2)this);
      entrySetCache = entries;
    }
    return entries;
  }
  
  @Override
  public final Collection values()
  {
    MapValuesCollection values = valuesCache;
    Object result = values;
    if (values == null)
    {
      result = new MapValuesCollection(this);
      valuesCache = ((MapValuesCollection)result);
    }
    return (Collection)result;
  }
}
