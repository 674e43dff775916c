/*
 * Glide Resource that wraps a non-null object: get returns it, the resource class is its runtime
 * class, its size is reported as 1 and recycling does nothing.
 */
package image.decode;

import com.bumptech.glide.load.engine.Resource;

public class DirectResource<T> implements Resource<T> {
   public final T data;

   public DirectResource(T data) {
      if (data == null) {
         throw new NullPointerException("Argument must not be null");
      } else {
         this.data = data;
      }
   }

   @Override
   public final Class<T> getResourceClass() {
      return (Class<T>) this.data.getClass();
   }

   @Override
   public final T get() {
      return this.data;
   }

   @Override
   public final int getSize() {
      return 1;
   }

   @Override
   public final void recycle() {
   }
}
