/*
 * Takes each emitted int array and stores it as the ShareViewModel's current colors. create parks
 * the array in L$0 on a fresh instance, and invokeSuspend reads it back and writes it into colors
 * without suspending.
 */
package receive;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.lanrerex.android.feature.receive.impl.ReceiveViewModel$2", f = "ReceiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReceiveIdsCollector extends SuspendLambda implements Function2<int[], Continuation<? super Unit>, Object> {
    // Holds the emitted array between create and invokeSuspend.
    public Object L$0;
    public final ShareViewModel this$0;

    public ReceiveIdsCollector(ShareViewModel shareViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = shareViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ReceiveIdsCollector receiveIdsCollector = new ReceiveIdsCollector(this.this$0, continuation);
        // Needed because invokeSuspend is handed Unit, not the array; without it the body would
        // have nothing to store.
        receiveIdsCollector.L$0 = obj;
        return (Continuation) receiveIdsCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(int[] colors, Continuation<? super Unit> continuation) {
        return ((ReceiveIdsCollector) (Object) create(colors, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int[] colors = (int[]) this.L$0;
        // Each emission overwrites the previous colors; nothing is merged.
        this.this$0.colors.setValue(colors);
        return Unit.INSTANCE;
    }
}
