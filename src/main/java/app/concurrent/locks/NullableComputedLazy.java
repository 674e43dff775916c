/*
 * Computed lazy value that can carry its own computer function: computeValue calls it with the
 * recursion flag and wraps whatever it returns, null included; without one, it falls back to the
 * base computation and rejects a null result.
 */
package app.concurrent.locks;

import descriptors.DescriptorResolver;
import kotlin.jvm.functions.Function1;


public final class NullableComputedLazy extends LazyStorage.ComputedBase<Object> {
   public final Function1 computer;
   public final Function1 postComputer;

   public NullableComputedLazy(LazyStorage storage, Computable computable, DescriptorResolver.Lookup computer, TextChangeCallback postComputer) {
      super(storage, computable);
      this.computer = computer;
      this.postComputer = postComputer;
      // This check runs after the super call, so a null storage has already reached the base
      // constructor before this class's not-null violation with kind 0 is thrown.
      if (storage == null) {
         LazyStorage.ComputedBase.throwNotNullViolation(0);
         throw null;
      } else {
         this.nullValue = null;
      }
   }

   /**
    * Kind 2 builds a three-part argument message and throws IllegalArgumentException; every other
    * kind builds a two-part return-value message and throws IllegalStateException, so it never
    * returns normally.
    */
   public static void throwNotNullViolation(int kind) {
      String format;
      if (kind != 2) {
         format = "@NotNull method %s.%s must not return null";
      } else {
         format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
      }

      Object[] args = new Object[kind != 2 ? 2 : 3];
      if (kind != 2) {
         args[0] = "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager$5";
      } else {
         args[0] = "value";
      }

      if (kind != 2) {
         args[1] = "recursionDetected";
      } else {
         args[1] = "kotlin/reflect/jvm/internal/impl/storage/LockBasedStorageManager$5";
      }

      if (kind == 2) {
         args[2] = "doPostCompute";
      }

      String message = String.format(format, args);
      RuntimeException exception;
      if (kind != 2) {
         exception = new IllegalStateException(message);
      } else {
         exception = new IllegalArgumentException(message);
      }

      throw exception;
   }

   @Override
   public final LazyStorage.Result<Object> computeValue(boolean recursionDetected) {
      Function1 computer = this.computer;
      LazyStorage.Result<Object> result;
      if (computer == null) {
         result = super.computeValue(recursionDetected);
         // A null base result is reported as a kind 0 violation instead of being returned.
         if (result == null) {
            throwNotNullViolation(0);
            throw null;
         } else {
            return result;
         }
      } else {
         Object value = computer.invoke(recursionDetected);
         result = new LazyStorage.Result<>(value, false);
         return result;
      }
   }
}
