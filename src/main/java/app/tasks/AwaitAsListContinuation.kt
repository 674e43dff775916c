/*
 * Suspending tail of a cursor read: awaits the first step, then appends each mapped row and awaits
 * the next step until one yields false, returning the given list.
 */
package app.tasks

import app.db.transaction.d_2
import app.db.b_2
import app.db.c_2

public class AwaitAsListContinuation<out TRet : Any>(
  private val result: b_2<Boolean>,
  private val list: MutableList<TRet>,
  private val query: d_2<TRet>,
  private val cursor: c_2,
) {
  public suspend operator fun invoke(): List<TRet> {
    var hasNext = result.await()
    while (hasNext) {
      list += query.mapper(cursor)
      hasNext = cursor.next().await()
    }
    return list
  }
}
