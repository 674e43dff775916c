/*
 * Continuation state object for the navigation helper's scheme deep-link handler,
 * NavigationHelper.handleDeepLink. It stores the helper, a cached helper reference, the link
 * string being handled and the last resumed result, so the handler can move through its many
 * suspension points and pick up where it left off.
 */
package deeplink;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.deeplink.NavigationHelper", f = "NavigationHelper.kt", l = {194, 195, 196, 206, 207, 209, 212, 219, 224, 226, 230, 240, 242, 250, 255, 257, 274, 277, 278, 279, 280, 281, 282, 283, 288, 293, 294, 295, 300}, m = "handleLanrerexSchemeDeeplink")
public final class LanrerexSchemeDeeplinkContinuation extends ContinuationImpl {
    public NavigationHelper cachedHelper;
    public final NavigationHelper helper;
    // Keeps the link across suspensions, since the handler needs it after each resume.
    public String link;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // The set sign bit tells handleDeepLink that this is a resumption, and the link argument
        // is passed as null because the saved link lives in this object.
        return NavigationHelper.handleDeepLink(this.helper, null, this);
    }

    public LanrerexSchemeDeeplinkContinuation(NavigationHelper navigationHelper, Continuation<? super LanrerexSchemeDeeplinkContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = navigationHelper;
    }
}
