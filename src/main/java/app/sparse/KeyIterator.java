/*
 * Walks the map's keys in ascending order by position through keyAt; hasNext rereads size(), which
 * compacts first, so positions stay aligned with live entries.
 */
package app.sparse;

import kotlin.collections.IntIterator;

public final class KeyIterator extends IntIterator {
   public int position;
   public final IntSparseArray map;

   public KeyIterator(IntSparseArray<Object> map) {
      this.map = map;
   }

   @Override
   public final boolean hasNext() {
      return this.position < this.map.size();
   }

   @Override
   public final int nextInt() {
      IntSparseArray array = this.map;
      int index = this.position;
      this.position = index + 1;
      return array.keyAt(index);
   }
}
