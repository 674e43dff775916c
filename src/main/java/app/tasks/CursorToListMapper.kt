/*
 * Maps a cursor to a list: advances once, then either defers the rest to a suspending continuation
 * or reads every row at once.
 */
package app.tasks

import app.db.transaction.e_2
import app.db.b_2
import app.db.c_2

public class CursorToListMapper<out TRet : Any>(
  private val query: e_2<TRet>,
) : (c_2) -> b_2<List<TRet>> {
  override operator fun invoke(cursor: c_2): b_2<List<TRet>> {
    val result = cursor.next()
    val list = mutableListOf<TRet>()
    when (result) {
      // An async cursor is read later by a suspending getter
      is b_2.a_2<Boolean> ->
        return b_2.a_2(AwaitAsListContinuation(result, list, query, cursor)::invoke)
      is b_2.c_2<Boolean> -> {
        // The first next() already reported a row, hence do-while: three rows mean three mapper
        // calls.
        if (result.b) {
          do
            list += query.mapper(cursor)
          while (cursor.next().b)
        }
      }
    }

    return b_2.c_2(list)
  }
}
