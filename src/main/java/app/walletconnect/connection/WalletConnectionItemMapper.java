package app.walletconnect.connection;


import app.walletconnect.WcConnectionItem;
import kotlin.coroutines.Continuation;

public interface WalletConnectionItemMapper {
    /**
     * The result type is Object, so the WcConnectionItem type is carried only by continuation.
     */
    Object handleRequest(com.walletconnect.web3.wallet.client.b_2.j_2 request, Continuation<? super WcConnectionItem> continuation);
}
