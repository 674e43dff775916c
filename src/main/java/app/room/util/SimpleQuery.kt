/*
 * Wraps a fixed SQL string as a SupportSQLiteQuery with no arguments, so bindTo binds nothing and
 * argCount is zero. Binder separately binds an array of values by position to any
 * SupportSQLiteProgram, mapping each Kotlin type onto one of SQLite's null, blob, double, long or
 * string binds.
 */
package app.room.util

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Implements a [SupportSQLiteQuery] with no bind arguments.
 */
class SimpleQuery(
    private val query: String
) : SupportSQLiteQuery {
    override val sql: String
        get() = query
    override fun bindTo(statement: SupportSQLiteProgram) = Unit
    override val argCount: Int
        get() = 0

    object Binder {
        fun bindArgs(statement: SupportSQLiteProgram, args: Array<Any?>?) {
            // A null array binds nothing, and so does an empty one.
            args ?: return
            args.forEachIndexed { index, arg ->
                // Room uses an index 1 based :-)
                val position = index + 1
                // Float is widened to Double, Int, Short and Byte to Long, and Boolean to 1 or 0.
                // For example, arrayOf("a", null, true) binds a string at 1, null at 2 and 1L at
                // 3, while any other type, such as a Char, throws with its position.
                when (arg) {
                    null -> statement.bindNull(position)
                    is ByteArray -> statement.bindBlob(position, arg)
                    is Float -> statement.bindDouble(position, arg.toDouble())
                    is Double -> statement.bindDouble(position, arg)
                    is Long -> statement.bindLong(position, arg)
                    is Int -> statement.bindLong(position, arg.toLong())
                    is Short -> statement.bindLong(position, arg.toLong())
                    is Byte -> statement.bindLong(position, arg.toLong())
                    is String -> statement.bindString(position, arg)
                    is Boolean -> statement.bindLong(position, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException("Cannot bind $arg at index $position" +
                        " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte," +
                        " String"
                    )
                }
            }
        }
    }

}
