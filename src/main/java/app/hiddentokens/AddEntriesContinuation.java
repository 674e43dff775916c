/*
 * Holds the state of a suspended CustomTokensUseCase.saveTokens call as a Kotlin coroutine
 * continuation. The map, iterator, use case, boolean flag and TokenEntity fields keep that call's
 * locals alive while it is suspended. invokeSuspend re-enters saveTokens with this object to
 * continue.
 */
package app.hiddentokens;

import io.lanrerex.android.data.entities.db.TokenEntity;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.domain.custom_tokens.impl.AddCustomTokenUseCaseImpl",
        f = "AddCustomTokenUseCaseImpl.kt", l = {21, 32, 34}, m = "addEntries")
public final class AddEntriesContinuation extends ContinuationImpl {

    public Object result;
    public final CustomTokensUseCase outerUseCase;
    public int state;

    public Map entries;
    public Iterator entryIterator;
    public CustomTokensUseCase entryUseCase;
    public boolean isFirst;
    public TokenEntity tokenEntity;

    public AddEntriesContinuation(CustomTokensUseCase outerUseCase, Continuation<? super AddEntriesContinuation> continuation) {
        super((Continuation) continuation);
        this.outerUseCase = outerUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks state as a resume, so saveTokens reuses this object and its
        // saved fields instead of wrapping the caller in a new continuation. result holds the
        // value delivered when the suspended step finished.
        this.state |= Integer.MIN_VALUE;
        return outerUseCase.saveTokens(null, this, false);
    }
}
