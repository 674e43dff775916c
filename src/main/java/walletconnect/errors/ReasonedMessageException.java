/*
 * WalletConnect exception storing the caller's message in a field; getMessage is overridden to
 * hand back that stored string unchanged.
 */
package walletconnect.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class ReasonedMessageException extends WalletConnectException {
    public final String message;

    public ReasonedMessageException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
