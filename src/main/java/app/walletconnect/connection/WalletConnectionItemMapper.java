package app.walletconnect.connection;


import app.walletconnect.WcConnectionItem;
import kotlin.coroutines.Continuation;
import com.walletconnect.web3.wallet.client.Wallet;

public interface WalletConnectionItemMapper {
    /**
     * The result type is Object, so the WcConnectionItem type is carried only by continuation.
     */
    Object handleRequest(Wallet.Model.Session request, Continuation<? super WcConnectionItem> continuation);
}
