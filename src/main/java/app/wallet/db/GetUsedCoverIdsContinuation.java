/*
 * Holds the suspended state of WalletsRepositoryImpl.getUsedCoverIds as a Kotlin coroutine
 * continuation, and resumes that method by calling it again with itself as the continuation.
 */
package app.wallet.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(
   c = "io.lanrerex.android.data.wallets.impl.WalletsRepositoryImpl",
   f = "WalletsRepositoryImpl.kt",
   l = {223},
   m = "getUsedCoverIds"
)
public final class GetUsedCoverIdsContinuation extends ContinuationImpl {
   public final WalletsRepositoryImpl outer;
   public int labelBits;
   public WalletsRepositoryImpl repositoryRef;
   public Object result;

   public GetUsedCoverIdsContinuation(WalletsRepositoryImpl outer, Continuation<? super GetUsedCoverIdsContinuation> completion) {
      super((Continuation)completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing Integer.MIN_VALUE sets only the sign bit of labelBits and leaves its lower bits as
      // they were.
      this.labelBits |= Integer.MIN_VALUE;
      return this.outer.getUsedCoverIds((Continuation)this);
   }
}
