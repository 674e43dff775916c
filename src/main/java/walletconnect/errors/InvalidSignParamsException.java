/*
 * WalletConnect exception with a fixed message reporting an invalid Sign params type.
 */
package walletconnect.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class InvalidSignParamsException extends WalletConnectException {
    public InvalidSignParamsException() {
        super("Invalid Sign params type");
    }
}
