/*
 * Continuation state object for NavigationHelper.handlePaymentRequestWallet. It keeps the helper,
 * a cached reference, the send data being processed and the last resumed result, so that handler
 * can resume after each suspension.
 */
package deeplink;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.deeplink.NavigationHelper", f = "NavigationHelper.kt", l = {383, 386, 389, 391, 398, 400, 408, 412}, m = "handleSendDeeplink")
public final class SendDeeplinkContinuation extends ContinuationImpl {
    public NavigationHelper cachedHelper;
    public final NavigationHelper helper;
    public Object result;
    public int resultState;
    // Send data is held untyped here and carried across suspension points until the handler
    // finishes with it.
    public Object sendData;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this object as resumed so the handler reuses it rather than wrapping a new
        // continuation.
        this.resultState |= Integer.MIN_VALUE;
        return NavigationHelper.handlePaymentRequestWallet(this.helper, null, this);
    }

    public SendDeeplinkContinuation(NavigationHelper navigationHelper, Continuation<? super SendDeeplinkContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = navigationHelper;
    }
}
