/*
 * Factory contract for the lazy holders of LazyStorage and DefaultValueLazy; six of its eight
 * methods take the function or computable to wrap, while createDefaultValue and createMemoizer
 * take no arguments.
 */
package app.concurrent.locks;

import descriptors.DescriptorResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public interface StorageManager {
   LazyStorage.DefaultValue createDefaultValue();

   LazyStorage.LazyCache createLazyCache(Function1 compute);

   NullableComputedLazy createComputedLazy(Computable computable, DescriptorResolver.Lookup computer, TextChangeCallback postComputer);

   LazyStorage.NullableLazy createNullableLazy(Function0 computable);

   LazyStorage.Memoizer createMemoizer();

   LazyStorage.LazyBase createLazyValue(Function0 computable);

   LazyStorage.InterceptedLazy createInterceptor(Function1 compute);

   DefaultValueLazy createDefaultLazy(Function0 computable);
}
