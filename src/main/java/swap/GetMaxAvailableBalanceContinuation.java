/*
 * Holds the suspended state of GetMaxAvailableBalanceUseCaseImpl.invoke as a Kotlin coroutine
 * continuation and resumes that method by calling invoke again with itself as the continuation.
 */
package swap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(
   c = "io.lanrerex.android.domain.usecases.swap.blockchain.GetMaxAvailableBalanceUseCaseImpl",
   f = "GetMaxAvailableBalanceUseCaseImpl.kt",
   l = {29},
   m = "invoke"
)
public final class GetMaxAvailableBalanceContinuation extends ContinuationImpl {
   // The use-case instance whose invoke this continuation re-enters.
   public final GetMaxAvailableBalanceUseCaseImpl balanceSource;
   public int labelBits;
   public Object result;

   public GetMaxAvailableBalanceContinuation(GetMaxAvailableBalanceUseCaseImpl balanceSource, Continuation<? super GetMaxAvailableBalanceContinuation> completion) {
      super((Continuation)completion);
      this.balanceSource = balanceSource;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing Integer.MIN_VALUE sets only the sign bit of labelBits, keeping its other bits.
      this.labelBits |= Integer.MIN_VALUE;
      // Only the continuation carries data on this path; the three leading arguments are null.
      return this.balanceSource.invoke(null, null, null, (Continuation)this);
   }
}
