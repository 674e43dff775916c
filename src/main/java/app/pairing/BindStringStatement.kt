/*
 * Binds the held string to parameter index 0 of a prepared statement.
 */
package app.pairing

import app.db.SqlPreparedStatement

internal class BindStringStatement(private val value: String) : (SqlPreparedStatement) -> Unit {
    override fun invoke(p1: SqlPreparedStatement) {
        p1.bindString(0, value)
    }
}
