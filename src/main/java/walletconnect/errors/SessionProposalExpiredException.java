/*
 * WalletConnect exception with the fixed message that a session proposal expired; getMessage
 * returns the same text held in its own field.
 */
package walletconnect.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class SessionProposalExpiredException extends WalletConnectException {
    public final String message;

    public SessionProposalExpiredException() {
        super("Session proposal expired");
        message = "Session proposal expired";
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
