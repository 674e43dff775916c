/*
 * Keeps the state of the suspending sendFusionLocalSwapBecomeFilled call in
 * UpdateTransactionsStatusUseCaseImpl across its suspensions. The label field records where to
 * resume, and result carries the value delivered on resumption. The other fields, which hold an
 * analytics event, a token entity, a fusion order, a network config and a use case instance, can
 * keep values needed after a resume. Each resumption re-enters the static function with the owning
 * instance and this same object.
 */
package transactionstatus;

import fusion.FusionOrderEntity;

import io.lanrerex.android.analytics.AnalyticsEvent;
import io.lanrerex.android.data.entities.db.TokenEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.network.NetworkConfig;

/* compiled from: UpdateTransactionsStatusUseCase.kt */
@DebugMetadata(c = "io.lanrerex.android.domain.usecases.transactions.UpdateTransactionsStatusUseCaseImpl", f = "UpdateTransactionsStatusUseCase.kt", l = {269, 271, 273}, m = "sendFusionLocalSwapBecomeFilled")
public final class UpdateFusionSwapContinuation extends ContinuationImpl {
    public AnalyticsEvent.FusionLocalSwapFilled analyticsEvent;
    public TokenEntity tokenEntity;
    public Object result;
    public int label;
    public UpdateTransactionsStatusUseCaseImpl item;
    public FusionOrderEntity status;
    public NetworkConfig token;
    public final UpdateTransactionsStatusUseCaseImpl this$0;

    public UpdateFusionSwapContinuation(UpdateTransactionsStatusUseCaseImpl updateTransactionsStatusUseCaseImpl, Continuation<? super UpdateFusionSwapContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = updateTransactionsStatusUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, the function treats this as a resumption and continues from label
        // using this object, rather than starting a fresh call with a new continuation.
        this.label |= Integer.MIN_VALUE;
        return UpdateTransactionsStatusUseCaseImpl.sendFusionLocalSwapBecomeFilled(this.this$0, null, this);
    }
}
