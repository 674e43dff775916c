/*
 * Turns each emitted list of hidden entries into a triple with a fixed token list and fixed
 * settings. Only the hidden list changes between emissions. The tokens and settings are captured
 * when the flow is created, so a new flow is needed to reflect new ones.
 */
package app.hiddentokens

import io.lanrerex.android.data.entities.token.TokenModel
import app.data.entity.HiddenEntity
import app.settings4.AssetsListGlobalSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokensWithSettingsFlow(
    private val upstream: Flow<List<HiddenEntity>>,
    private val tokens: List<TokenModel>,
    private val settings: AssetsListGlobalSettings
) : Flow<Triple<List<TokenModel>, AssetsListGlobalSettings, List<HiddenEntity>>> {
    override suspend fun collect(collector: FlowCollector<Triple<List<TokenModel>, AssetsListGlobalSettings, List<HiddenEntity>>>) {
        // Collection lasts as long as the upstream's collection.
        upstream.collect(TokensWithSettingsFlowCollector(collector, tokens, settings))
    }

    private class TokensWithSettingsFlowCollector(
        private val collector: FlowCollector<Triple<List<TokenModel>, AssetsListGlobalSettings, List<HiddenEntity>>>,
        private val tokens: List<TokenModel>,
        private val settings: AssetsListGlobalSettings
    ) : FlowCollector<List<HiddenEntity>> {

        override suspend fun emit(value: List<HiddenEntity>) {
            collector.emit(Triple(tokens, settings, value))
        }

    }

}
