/*
 * Declares the method that Hilt calls to supply an NftMarketsDialog's dependencies.
 */
package app.nft;

import io.lanrerex.android.feature.nft.impl.presentation.markets.NftMarketsDialog;

public interface NftMarketsDialogInjector {
    void inject(NftMarketsDialog nftMarketsDialog);
}
