package app.send.flow

import app.send.TokenSendModel
import io.lanrerex.android.data.entities.token.TokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a flow<TokenModel> in TokenSendModel collector — emits TokenSendModel for each TokenModel.
 */
class TokenItemFlow(
    private val source: Flow<TokenModel>
) : Flow<TokenSendModel> {
    override suspend fun collect(collector: FlowCollector<TokenSendModel>) {
        // Every token is wrapped one-to-one, keeping order and completion of the source.
        source.collect { token -> collector.emit(TokenSendModel(token)) }
    }
}
