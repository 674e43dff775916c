/*
 * Continuation state for a suspending call on IntentUtils. It keeps the resume result and the
 * label, and each resume re-enters launchReviewWithTimeout with null arguments, passing itself as
 * the continuation.
 */
package app.util4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.utils.IntentUtils", f = "IntentUtils.kt", l = 168, m = "showInAppReviewDialog")
public final class InAppReviewContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IntentUtils owner;

    public InAppReviewContinuation(IntentUtils intentUtils, Continuation<? super InAppReviewContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = intentUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // This sets the sign bit and leaves the lower bits of label as they were. For example,
        // label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        IntentUtils intentUtils = IntentUtils.INSTANCE;
        return this.owner.launchReviewWithTimeout(null, null, null, this);
    }
}
