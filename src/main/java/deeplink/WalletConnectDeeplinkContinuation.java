/*
 * Continuation state object for NavigationHelper.handleWalletConnect. It keeps the helper, a
 * cached reference, the link being handled and the last resumed result across that handler's
 * suspension points.
 */
package deeplink;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.deeplink.NavigationHelper", f = "NavigationHelper.kt", l = {325, 328, 330, 333}, m = "handleWalletConnectDeeplink")
public final class WalletConnectDeeplinkContinuation extends ContinuationImpl {
    public NavigationHelper cachedHelper;
    public final NavigationHelper helper;
    // Holds the link so the handler can still use it after resuming.
    public String link;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as resumed, and the null link argument is passed because
        // the saved link is read from this object.
        this.resultState |= Integer.MIN_VALUE;
        return NavigationHelper.handleWalletConnect(this.helper, null, this);
    }

    public WalletConnectDeeplinkContinuation(NavigationHelper navigationHelper, Continuation<? super WalletConnectDeeplinkContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = navigationHelper;
    }
}
