/*
 * Suspended state for TokenTagIndexProvider.buildTagIndexMap: it stores the resumed value in
 * result, and resuming calls buildTagIndexMap again with this continuation.
 */
package app.tags.domain;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.domain.usecases.tokens.GetOrderedTokenTagsUseCaseImpl", f = "GetTokenTagsOrderUseCase.kt", l = {27}, m = "invoke")
public final class GetOrderedTokenTagsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TokenTagIndexProvider useCase;

    public GetOrderedTokenTagsContinuation(TokenTagIndexProvider tokenTagIndexProvider, Continuation continuation) {
        super(continuation);
        this.useCase = tokenTagIndexProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label lets buildTagIndexMap see that it is being resumed rather than
        // started fresh.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.buildTagIndexMap(this);
    }
}
