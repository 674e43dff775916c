/*
 * Read-only iterator over the map's values in key order, fetched by position through valueAt.
 * hasNext checks against size() on each call, which compacts pending DELETED slots first; remove
 * always throws UnsupportedOperationException.
 */
package app.sparse;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ValueIterator implements Iterator<Object>, KMappedMarker {
   public int position;
   public final IntSparseArray map;

   public ValueIterator(IntSparseArray<Object> map) {
      this.map = map;
   }

   @Override
   public final boolean hasNext() {
      return this.position < this.map.size();
   }

   @Override
   public final Object next() {
      IntSparseArray array = this.map;
      int index = this.position;
      this.position = index + 1;
      return array.valueAt(index);
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
