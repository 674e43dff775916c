/*
 * Kotlin coroutine continuation for a suspended TokenVisibilityUseCaseImpl.hideToken call. It
 * keeps the use case across the suspension, and invokeSuspend resumes hideToken with this object.
 */
package app.hiddentokens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.domain.custom_tokens.impl.RemoveCustomTokenUseCaseImpl",
        f = "RemoveCustomTokenUseCaseImpl.kt", l = 17, m = "invoke")
public final class RemoveCustomTokenContinuation extends ContinuationImpl {

    public Object result;
    public final TokenVisibilityUseCaseImpl outerUseCase;
    public int state;
    public TokenVisibilityUseCaseImpl useCase;

    public RemoveCustomTokenContinuation(TokenVisibilityUseCaseImpl outerUseCase,
            Continuation<? super RemoveCustomTokenContinuation> continuation) {
        super((Continuation) continuation);
        this.outerUseCase = outerUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in state tells hideToken it is resuming with this object, so it continues
        // its saved progress rather than starting a new call. result holds the resumed value.
        this.state |= Integer.MIN_VALUE;
        return this.outerUseCase.hideToken(0, null, this);
    }
}
