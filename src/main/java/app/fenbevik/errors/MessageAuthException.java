/*
 * WalletConnect exception that keeps its message in its own field and returns it from getMessage,
 * so the text is exactly the constructor's string.
 */
package app.fenbevik.errors;

import com.walletconnect.android.internal.common.exception.WalletConnectException;

public final class MessageAuthException extends WalletConnectException {
    public final String message;

    public MessageAuthException(String str) {
        super(str);
        this.message = str;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
