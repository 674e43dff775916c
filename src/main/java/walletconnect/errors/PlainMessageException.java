/*
 * WalletConnect exception that passes a caller-supplied message straight to its superclass.
 */
package walletconnect.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class PlainMessageException extends WalletConnectException {
    public PlainMessageException(String message) {
        super(message);
    }
}
