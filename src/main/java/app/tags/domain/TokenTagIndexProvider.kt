/*
 * Builds a map from token tag name to a sort weight for the current network. Weights read from the
 * token repository are mixed with fixed weights for built-in tags.
 */
package app.tags.domain

import app.settings3.AppSettingsRepository
import io.lanrerex.android.data.tokens.api.model.TokenTagEntity
import token.repo.TokenRepository

class TokenTagIndexProvider(
    private val appSettingsRepository: AppSettingsRepository,
    private val tokensRepository: TokenRepository
) : TagsRepository {
    suspend fun buildTagIndexMap(): Map<String, Int> {
        var tagIndex = 100
        val dbTokenTags: List<TokenTagEntity> = tokensRepository.getTokenTags(appSettingsRepository.network)
        // Tags without an explicit order get sequential weights starting at 100
        val tagWeights = dbTokenTags.associateBy({ it.tagName }) { tag ->
            if (tag.order == -1) {
                // Post-increment, so the first unordered tag gets 100 and the next gets 101. If a
                // tagName repeats, associateBy keeps the last entry but the counter still
                // advances.
                tagIndex++
            } else {
                tag.order
            }
        }
        return buildMap {
            putAll(tagWeights)
            // Written after putAll, so these fixed names override any stored tag with the same
            // name. all, favorites and nft take the three lowest Int values, and custom and
            // nonlisted take the two highest.
            put("all", Int.MIN_VALUE)
            put("favorites", Int.MIN_VALUE + 1)
            put("nft", Int.MIN_VALUE + 2)
            put("custom", Int.MAX_VALUE - 1)
            put("nonlisted", Int.MAX_VALUE)
        }
    }
}
