package app.tokens2

import io.lanrerex.android.data.tokens.api.model.TokenTagEntity

/**
 * Token tag table access (implemented by TokenTagDaoImpl).
 */
interface TokenTagDao {
    /** Replaces the tags of the given chains with tagsToInsert. */
    suspend fun replaceTokenTags(chainIds: List<Int>, tagsToInsert: List<TokenTagEntity>)

    /** The stored tags of one chain (a SELECT, despite the name). */
    suspend fun insertTagsForChain(chainId: Int): List<TokenTagEntity>
}
