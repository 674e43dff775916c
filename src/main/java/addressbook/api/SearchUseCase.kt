package addressbook.api

import kotlinx.coroutines.flow.Flow

/**
 * Address book search: emits lists of result items for one query.
 */
interface SearchUseCase {
    fun search(query: String): Flow<List<Any>>
}
