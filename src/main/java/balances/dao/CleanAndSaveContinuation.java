/*
 * Suspend state for the static BalanceDao.ReplaceHelper.replaceAndNotify. Its public ids and dao
 * slots sit next to result and label.
 */
package balances.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "TokenBalancesDao.kt",
   l = {28,29},
   m = "cleanAndSave",
   c = "io.lanrerex.android.data.balances.impl.dao.TokenBalancesDao$DefaultImpls"
)
public final class CleanAndSaveContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public List ids;
   public BalanceDao dao;

   public CleanAndSaveContinuation() {
      super(null);
      throw null;
   }

   public CleanAndSaveContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Re-enters replaceAndNotify with null for every argument except the continuation, after
      // setting the sign bit of label as the resume flag.
      return BalanceDao.ReplaceHelper.replaceAndNotify(null, null, null, null, this);
   }
}
