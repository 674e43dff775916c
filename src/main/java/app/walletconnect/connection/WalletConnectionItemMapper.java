package app.walletconnect.connection;

import a80.d_2;

import app.walletconnect.WcConnectionItem;

public interface WalletConnectionItemMapper {
    /**
     * The result type is Object, so the WcConnectionItem type is carried only by continuation.
     */
    Object handleRequest(com.walletconnect.web3.wallet.client.b_2.j_2 request, d_2<? super WcConnectionItem> continuation);
}
