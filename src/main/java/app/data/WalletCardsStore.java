/*
 * Wallet card list store: cards are written with setCards and observed through two list flows.
 */
package app.data;

import io.lanrerex.android.domain.model.WalletCardModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface WalletCardsStore {
    Flow<List<WalletCardModel>> getCardsFlow();

    Flow<List<WalletCardModel>> getCardsState();

    void setCards(List<WalletCardModel> cards);
}
