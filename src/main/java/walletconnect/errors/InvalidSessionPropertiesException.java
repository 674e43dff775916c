/*
 * WalletConnect exception whose fixed message reports invalid requested session properties; the
 * same text is held in a field that getMessage returns.
 */
package walletconnect.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class InvalidSessionPropertiesException extends WalletConnectException {
    public final String message;

    public InvalidSessionPropertiesException() {
        super("Invalid Session Properties requested");
        message = "Invalid Session Properties requested";
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
