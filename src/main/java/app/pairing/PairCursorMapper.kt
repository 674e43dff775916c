/*
 * Reads columns 0 and 1 of the current row as the pairing and response topics and builds a pair
 * through the factory; a null in either column throws.
 */
package app.pairing

import app.db.SqlCursor

internal class PairCursorMapper(
    private val pairFactory: TopicPairFactory,
) : (SqlCursor) -> Any {
    override fun invoke(p1: SqlCursor): Any {
        val pairingTopic = p1.getString(0)!!

        val responseTopic = p1.getString(1)!!

        return pairFactory.invoke(pairingTopic, responseTopic)
    }
}
