/*
 * On each network configuration, takes that network's native token address and writes it into
 * RequestViewModel's address flow. create stores the configuration in L$0 on a fresh instance,
 * because invokeSuspend receives only Unit. The body finishes without suspending.
 */
package receive;

import app.network.NetworkConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.lanrerex.android.feature.receive.impl.RequestViewModel$1", f = "RequestViewModel.kt", l = {}, m = "invokeSuspend")
public final class RequestStateCollector extends SuspendLambda implements Function2<NetworkConfig, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final RequestViewModel this$0;

    public RequestStateCollector(RequestViewModel requestViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = requestViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RequestStateCollector requestStateCollector = new RequestStateCollector(this.this$0, continuation);
        // Without this field the configuration passed to invoke would be lost before invokeSuspend
        // runs.
        requestStateCollector.L$0 = obj;
        return (Continuation) requestStateCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(NetworkConfig networkConfig, Continuation<? super Unit> continuation) {
        return ((RequestStateCollector) (Object) create(networkConfig, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered on resumption is rethrown before the configuration is read.
        ResultKt.throwOnFailure(obj);
        // Only the address survives: switching networks sets addressFlow to the new network's
        // native token address, and nothing else from the configuration is kept.
        String str = ((NetworkConfig) this.L$0).getNativeToken().address;
        this.this$0.addressFlow.setValue(str);
        return Unit.INSTANCE;
    }
}
