/*
 * Combines a string and a network configuration into one Pair per call. invoke copies both values
 * into L$0 and L$1 of a fresh instance, then invokeSuspend builds the Pair from those fields
 * without suspending.
 */
package receive;

import app.network.NetworkConfig;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "io.lanrerex.android.feature.receive.impl.RequestViewModel$requestTokenModelFlow$1", f = "RequestViewModel.kt", l = {}, m = "invokeSuspend")
public final class RequestTokenModelFlow extends SuspendLambda implements Function3<String, NetworkConfig, Continuation<? super Pair<? extends String, ? extends NetworkConfig>>, Object> {
    // Both fields are written by invoke just before invokeSuspend reads them.
    public String L$0;
    public NetworkConfig L$1;
    public RequestTokenModelFlow(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(String str, NetworkConfig networkConfig, Continuation<? super Pair<? extends String, ? extends NetworkConfig>> continuation) {
        // Arity 3 covers the string, the configuration and the continuation.
        RequestTokenModelFlow requestTokenModelFlow = new RequestTokenModelFlow(3, continuation);
        requestTokenModelFlow.L$0 = str;
        requestTokenModelFlow.L$1 = networkConfig;
        return requestTokenModelFlow.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The order is fixed: given ("abc", cfg), the result is Pair(first = "abc", second = cfg).
        return new Pair<>(this.L$0, this.L$1);
    }
}
