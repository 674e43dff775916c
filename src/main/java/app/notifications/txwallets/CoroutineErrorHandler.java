package app.notifications.txwallets;

import androidx.annotation.NonNull;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine exception handler for TxWalletsViewModel. Any uncaught exception clears the last wallet
 * push update time on the settings repository.
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    @NonNull public final TxWalletsViewModel host;

    public CoroutineErrorHandler(
            @NonNull CoroutineExceptionHandler.Key key,
            @NonNull TxWalletsViewModel host
    ) {
        // Registered under the given key, so the coroutine context finds it as its exception
        // handler.
        super(key);
        this.host = host;
    }

    @Override
    public void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        // The exception itself is neither logged nor rethrown here.
        host.getNotificationsSettingsRepository().setLastWalletPushUpdateMs(0L);
    }

}
