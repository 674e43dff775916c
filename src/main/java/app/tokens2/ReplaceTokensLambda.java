/*
 * Replaces tokens as a suspending function. It deletes the old token list, then inserts the new
 * entities using the continuation it receives as its argument.
 */
package app.tokens2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class ReplaceTokensLambda implements Function1 {
   public final TokenFullDaoImpl dao;
   public final List tokensToRemove;
   public final List tokensToInsert;

   public ReplaceTokensLambda(TokenFullDaoImpl dao, List tokensToRemove, List tokensToInsert) {
      this.dao = dao;
      this.tokensToRemove = tokensToRemove;
      this.tokensToInsert = tokensToInsert;
   }

   @Override
   public final Object invoke(Object var1) {
      Continuation continuation = (Continuation) var1;
      TokenFullDaoImpl dao = this.dao;
      // The delete takes no continuation, so it completes before the insert begins.
      dao.deleteTokens(this.tokensToRemove);
      Object result = dao.insertTokenEntities(this.tokensToInsert, continuation);
      // If the insert suspended, the marker is handed up so the caller suspends too; otherwise
      // Unit reports completion.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
