/*
 * Supplies a Flow that emits lists of wallet card models.
 */
package app.wallet.usecase;

import io.lanrerex.android.domain.model.WalletCardModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface WalletCardsFlowProvider {
    Flow<List<WalletCardModel>> cardsFlow();
}
