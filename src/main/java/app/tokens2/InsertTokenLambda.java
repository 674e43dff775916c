/*
 * Wraps TokenFullDaoImpl.insertToken as a one-argument function that returns Unit.
 */
package app.tokens2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InsertTokenLambda implements Function1 {
   public final TokenFullDaoImpl dao;

   public InsertTokenLambda(TokenFullDaoImpl dao) {
      this.dao = dao;
   }

   @Override
   public final Object invoke(Object var1) {
      // The argument must be a y0.b_2; any other type throws ClassCastException before anything is
      // inserted.
      this.dao.insertToken((y0.b_2) var1);
      return Unit.INSTANCE;
   }
}
