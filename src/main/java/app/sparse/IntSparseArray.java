/*
 * Int-keyed map kept in two parallel arrays sorted by key, with binary search over the first size
 * entries. A value equal to the shared DELETED object counts as absent; when garbage is set, size,
 * keyAt and valueAt first compact such slots out with gc so positions are dense. put appends keys
 * larger than every stored key and sends the rest to putInternal; both grow the two arrays
 * together.
 */
package app.sparse;

import androidx.collection.internal.ContainerHelpersKt;

public final class IntSparseArray<E> implements Cloneable {
   public static final Object DELETED = new Object();
   public int[] keys;
   public boolean garbage;
   public int size;
   public Object[] values;

   public IntSparseArray() {
      this.garbage = false;
      int exponent;
      int candidate = (exponent = 4) + 1;

      // Smallest allocation size of the form 2^n - 12 bytes that reaches 40 bytes.
      int chosen;
      while (true) {
         chosen = exponent;
         if (candidate >= 32) {
            break;
         }

         if ((1 << candidate) - 12 >= 40) {
            chosen = candidate;
            break;
         }

         ++candidate;
         exponent = chosen;
      }

      // Worked through: 2^5 - 12 = 20 is too small, 2^6 - 12 = 52 reaches 40, so capacity is 52 /
      // 4 = 13 slots in each array.
      int capacity = (1 << chosen) - 12;
      capacity /= 4;
      this.keys = new int[capacity];
      this.values = new Object[capacity];
   }

   /**
    * Slides every non-DELETED entry down to the next kept position, preserving key order, and
    * nulls the vacated value slot; e.g. values [a, DELETED, b] become [a, b] with size 2. Slots
    * past the new size are left as they are and ignored.
    */
   public final void gc() {
      int count = this.size;
      int[] keys = this.keys;
      Object[] values = this.values;
      int kept = 0;

      for (int i = 0; i < count; i++) {
         Object value = values[i];
         if (value != DELETED) {
            if (i != kept) {
               keys[kept] = keys[i];
               values[kept] = value;
               values[i] = null;
            }

            kept++;
         }
      }

      this.size = kept;
      this.garbage = false;
   }

   @Override
   public final IntSparseArray<E> clone() {
      try {
         // super.clone copies fields only, so both arrays are cloned to keep the copy's writes out
         // of this map; the stored values themselves stay shared.
         IntSparseArray copy = (IntSparseArray)super.clone();
         copy.keys = (int[])this.keys.clone();
         copy.values = (Object[])this.values.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         throw new AssertionError(e);
      }
   }

   /**
    * Returns defaultValue when the key is absent or its slot holds DELETED; binary search still
    * works with DELETED slots in place, so no compaction is needed.
    */
   public final Object get(int key, Integer defaultValue) {
      int index = ContainerHelpersKt.binarySearch(this.keys, this.size, key);
      if (index >= 0) {
         Object value = this.values[index];
         if (value != DELETED) {
            return value;
         }
      }

      return defaultValue;
   }

   public final int keyAt(int index) {
      // Compacting first makes index a position among live entries, 0 to size() - 1.
      if (this.garbage) {
         this.gc();
      }

      return this.keys[index];
   }

   public final void put(int key, E value) {
      int count = this.size;
      // A key at or below the last key may already exist or belong in the middle, so it needs the
      // binary-search path; larger keys keep order when appended.
      if (count != 0 && key <= this.keys[count - 1]) {
         this.putInternal(key, value);
      } else {
         if (this.garbage && count >= this.keys.length) {
            this.gc();
         }

         count = this.size;
         if (count >= this.keys.length) {
            // Grows to the smallest (2^e - 12) / 4 slots holding count + 1; e.g. count 13 needs
            // 56, 2^7 - 12 = 116 is the first fit, so the new length is 29.
            int needed = (count + 1) * 4;
            int exponent = 4;

            while (true) {
               if (exponent >= 32) {
                  break;
               }

               int candidate = (1 << exponent) - 12;
               if (needed <= candidate) {
                  needed = candidate;
                  break;
               }

               ++exponent;
            }

            int newLength = needed / 4;
            int[] newKeys = new int[newLength];
            Object[] newValues = new Object[newLength];
            int[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.keys = newKeys;
            this.values = newValues;
         }

         count = this.size;
         this.keys[count] = key;
         this.values[count] = value;
         this.size = count + 1;
      }
   }

   public final void putInternal(int key, E value) {
      // A found index means the key exists, even with a DELETED value, and its value is replaced;
      // a negative result is the bitwise complement of the insertion point.
      int index = ContainerHelpersKt.binarySearch(this.keys, this.size, key);
      if (index >= 0) {
         this.values[index] = value;
      } else {
         index = ~index;
         int count = this.size;
         // Reusing a DELETED slot at the insertion point keeps keys sorted without shifting, since
         // the new key falls between that slot's neighbours.
         if (index < count && this.values[index] == DELETED) {
            this.keys[index] = key;
            this.values[index] = value;
         } else {
            int slot = index;
            if (this.garbage) {
               if (count >= this.keys.length) {
                  this.gc();
                  count = this.size;
                  // gc moves entries, so the slot from the first search is stale and is
                  // recomputed.
                  slot = ~ContainerHelpersKt.binarySearch(this.keys, count, key);
               }
            }

            count = this.size;
            if (count >= this.keys.length) {
               int needed = (count + 1) * 4;
               int exponent = 4;

               while (true) {
                  if (exponent >= 32) {
                     break;
                  }

                  int candidate = (1 << exponent) - 12;
                  if (needed <= candidate) {
                     needed = candidate;
                     break;
                  }

                  ++exponent;
               }

               int newLength = needed / 4;
               int[] newKeys = new int[newLength];
               Object[] newValues = new Object[newLength];
               int[] oldKeys = this.keys;
               System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
               Object[] oldValues = this.values;
               System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
               this.keys = newKeys;
               this.values = newValues;
            }

            // Shifts keys and values from slot onward right by one to open the slot.
            int moved = this.size - slot;
            if (moved != 0) {
               int[] shiftedKeys = this.keys;
               System.arraycopy(shiftedKeys, slot, shiftedKeys, slot + 1, moved);
               Object[] shiftedValues = this.values;
               System.arraycopy(shiftedValues, slot, shiftedValues, slot + 1, this.size - slot);
            }

            this.keys[slot] = key;
            this.values[slot] = value;
            ++this.size;
         }
      }
   }

   public final int size() {
      if (this.garbage) {
         this.gc();
      }

      return this.size;
   }

   @Override
   public final String toString() {
      if (this.size() <= 0) {
         return "{}";
      } else {
         StringBuilder builder = new StringBuilder(this.size * 28);
         builder.append('{');

         for(int i = 0; i < this.size; ++i) {
            if (i > 0) {
               builder.append(", ");
            }

            int key = this.keyAt(i);
            builder.append(key);
            builder.append('=');
            Object value = this.valueAt(i);
            // A map holding itself prints as a placeholder, since appending it would call this
            // toString again without end.
            if (value != this) {
               builder.append(value);
            } else {
               builder.append("(this Map)");
            }
         }

         builder.append('}');
         return builder.toString();
      }
   }

   public final E valueAt(int index) {
      if (this.garbage) {
         this.gc();
      }

      return (E) this.values[index];
   }
}
