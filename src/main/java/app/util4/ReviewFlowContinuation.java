/*
 * Continuation state for IntentUtils.requestInAppReview. Besides the result and label, it has
 * fields for an IntentUtils and an Activity. Each resume re-enters requestInAppReview with null
 * arguments, passing itself as the continuation.
 */
package app.util4;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.utils.IntentUtils", f = "IntentUtils.kt", l = 143, m = "showInAppReviewDialogOrOpenAppMarket")
public final class ReviewFlowContinuation extends ContinuationImpl {
    public int label;
    public IntentUtils intentUtils;
    public Activity activity;
    public Object result;
    public final IntentUtils ownerFlow;

    public ReviewFlowContinuation(IntentUtils intentUtils, Continuation<? super ReviewFlowContinuation> continuation) {
        super((Continuation) continuation);
        this.ownerFlow = intentUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit and keeps its lower bits, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.ownerFlow.requestInAppReview(null, null, null, this);
    }
}
