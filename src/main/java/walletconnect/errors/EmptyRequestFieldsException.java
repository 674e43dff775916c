/*
 * WalletConnect exception whose fixed message reports a request with empty topic, method or
 * params, or a chain id that is not CAIP-2; getMessage returns the stored copy.
 */
package walletconnect.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class EmptyRequestFieldsException extends WalletConnectException {
    public final String message;

    public EmptyRequestFieldsException() {
        super("Request topic, method and params fields cannot be empty. ChainId must be CAIP-2 compliant");
        message = "Request topic, method and params fields cannot be empty. ChainId must be CAIP-2 compliant";
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
