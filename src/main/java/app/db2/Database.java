/*
 * Adds to SqlPreparedStatement a transaction runner that gives its callback a SqlCursor and
 * returns R, plus close and rowCount.
 */
package app.db2;

import app.db.AsyncValue;
import app.db.SqlCursor;
import app.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;


public interface Database extends SqlPreparedStatement {

    <R> R transaction(Function1<? super SqlCursor, ? extends AsyncValue<R>> function1);

    void close();

    long rowCount();

}
