/*
 * Matches history entries whose hash equals the given entry's hash, ignoring other fields.
 */
package io.lanrerex.android.data.history.impl

class SameEntityFilter(
    private val entity: HistoryRepositoryModels.HistoryEntry,
) : (HistoryRepositoryModels.HistoryEntry) -> Boolean {
    override fun invoke(p1: HistoryRepositoryModels.HistoryEntry) = entity.hash == p1.hash
}
