/*
 * Keeps the saved state of EnsFetcher.fetchAvatarImage between resumptions: the label and the
 * stored locals live in these fields, and invokeSuspend calls that method again with this object
 * so it can continue from where it stopped.
 */
package addressbook;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "io.lanrerex.android.addressbook.utils.EnsFetcherImpl", f = "EnsFetcherImpl.kt", l = {53}, m = "fetchAvatarImage")
/* compiled from: EnsFetcherImpl.kt */
public final class AvatarFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public EnsFetcher L$0;
    public Function1 L$1;
    public Function1 L$2;
    public final EnsFetcher this$0;

    public AvatarFetchContinuation(EnsFetcher ensFetcher, Continuation<? super AvatarFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = ensFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption. The null arguments mean the
        // re-entered call has to take its inputs from this object's saved fields.
        this.label |= Integer.MIN_VALUE;
        return EnsFetcher.fetchAvatarImage(this.this$0, null, null, this);
    }
}
