/*
 * Storage contract for the last history timestamp kept for each chain and wallet, plus the record
 * that holds it. Reads select by chainId and walletAddress and return null when nothing matches,
 * while deleteAllTimestamps removes every record at once.
 */
package io.lanrerex.android.data.history.impl

interface HistoryLastTimestampDao {
    suspend fun insertTimestamp(entity: HistoryLastTimestamp)

    suspend fun deleteAllTimestamps()

    suspend fun getLastTimestamp(chainId: Int, walletAddress: String): HistoryLastTimestamp?

    class HistoryLastTimestamp(
        val timestampMs: Long,
        val chainId: Int,
        val walletAddress: String,
    ) {

        override fun toString(): String {
            return "HistoryLastTimestampEntity(" +
                    "walletAddress=$walletAddress, " +
                    "chainId=$chainId, " +
                    "timestampMs=$timestampMs" +
                    ")"
        }

        // Two records are equal only when wallet, chain and timestamp all match, so two records
        // for the same pair with different times differ.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HistoryLastTimestamp) return false

            return walletAddress == other.walletAddress &&
                    chainId == other.chainId &&
                    timestampMs == other.timestampMs
        }

        // Hashes the same three fields that equals compares, so equal records always hash alike.
        override fun hashCode(): Int {
            var result = walletAddress.hashCode()
            result = 31 * result + chainId
            result = 31 * result + timestampMs.hashCode()
            return result
        }
    }
}
