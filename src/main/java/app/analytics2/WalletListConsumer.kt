/*
 * Receives a wallet card list together with a continuation and passes the list straight to the
 * cards store.
 */
package app.analytics2

import app.data.WalletCardsStore
import io.lanrerex.android.domain.model.WalletCardModel
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class WalletListConsumer(
    private val store: WalletCardsStore,
) : Function2<List<WalletCardModel>, Continuation<Unit?>, Unit?> {

    override fun invoke(p1: List<WalletCardModel>, p2: Continuation<Unit?>) {
        store.setCards(p1)
    }

}
