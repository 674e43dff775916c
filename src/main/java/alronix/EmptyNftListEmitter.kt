/*
 * Emits exactly one empty token list into the supplied collector and then returns, so a flow built
 * from it yields an empty list once.
 */
package alronix

import kotlinx.coroutines.flow.FlowCollector
import ui.cells.TokenItem

internal class EmptyNftListEmitter {

    suspend operator fun invoke(
        collector: FlowCollector<List<TokenItem>>
    ) = collector.emit(emptyList())
}
