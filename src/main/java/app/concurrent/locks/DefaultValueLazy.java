/*
 * Lazy value whose computeValue ignores the recursion flag and returns a result wrapping
 * ClearSelection.instance, fixed in the constructor, with false as its second flag.
 */
package app.concurrent.locks;

import collections.ClearSelection;
import kotlin.jvm.functions.Function0;


public final class DefaultValueLazy extends LazyStorage.LazyBase<Object> {
   public final Object defaultValue;

   public DefaultValueLazy(LazyStorage storage, Function0 computable) {
      super(storage, computable);
      this.defaultValue = ClearSelection.instance;
   }

   @Override
   public final LazyStorage.Result<Object> computeValue(boolean recursionDetected) {
      return new LazyStorage.Result<>(this.defaultValue, false);
   }
}
