/*
 * Single-method callback whose onEvent receives a WalletAddressDeriver.
 */
package listener;

import wallet.WalletAddressDeriver;

public interface Listener {

    void onEvent(WalletAddressDeriver deriver);

}
