/*
 * Replaces token tags as a suspending function. It deletes the old tags, then inserts the new ones
 * using the continuation it receives as its argument.
 */
package app.tokens2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class ReplaceTokenTagsLambda implements Function1 {
   public final TokenTagDaoImpl dao;
   public final List tagsToRemove;
   public final List tagsToInsert;

   public ReplaceTokenTagsLambda(TokenTagDaoImpl dao, List tagsToRemove, List tagsToInsert) {
      this.dao = dao;
      this.tagsToRemove = tagsToRemove;
      this.tagsToInsert = tagsToInsert;
   }

   @Override
   public final Object invoke(Object var1) {
      Continuation continuation = (Continuation) var1;
      TokenTagDaoImpl dao = this.dao;
      // The delete takes no continuation, so it finishes before the insert starts.
      dao.deleteTags(this.tagsToRemove);
      Object result = dao.insertTags(this.tagsToInsert, continuation);
      // If the insert suspended, the marker is handed up so the caller suspends too; otherwise
      // Unit reports completion.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
