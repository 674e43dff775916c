/*
 * Kotlin coroutine continuation for a suspended TokenImagesLoader.getTokenImages call. It keeps a
 * logo list and the loader across the suspension, and invokeSuspend resumes that call with this
 * object.
 */
package app.hiddentokens;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.domain.custom_tokens.impl.CustomTokenProvidersProvidersLogosUseCaseImpl",
        f = "CustomTokenProvidersProvidersLogosUseCaseImpl.kt", l = {39},
        m = "getTopLogos")
public final class GetTopLogosContinuation extends ContinuationImpl {

    public Object result;
    public final TokenImagesLoader outerUseCase;
    public int state;
    public List logos;
    public TokenImagesLoader useCase;

    public GetTopLogosContinuation(TokenImagesLoader outerUseCase, Continuation<? super GetTopLogosContinuation> continuation) {
        super((Continuation) continuation);
        this.outerUseCase = outerUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state flags a resume, so getTokenImages continues from the saved fields
        // rather than starting over. result carries the value delivered on resume.
        this.state |= Integer.MIN_VALUE;
        return this.outerUseCase.getTokenImages(null, this);
    }
}
