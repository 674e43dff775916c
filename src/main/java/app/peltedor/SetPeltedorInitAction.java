/*
 * Coroutine body that hands the manager, the init value and PeltedorDataManager.A[0] to
 * manager.c.d and completes with Unit. invoke builds a fresh instance through create, carrying
 * over the same manager and init, and runs invokeSuspend on it, so each launch starts from its own
 * state.
 */
package app.peltedor;

import com.fentavio.peltedor.PeltedorInit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.fentavio.peltedor.data.managers.processing.PeltedorDataManager$setPeltedorInit$1", f = "PeltedorDataManager.kt", l = {}, m = "invokeSuspend")
public final class SetPeltedorInitAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PeltedorDataManager manager;
    public final PeltedorInit init;

    public SetPeltedorInitAction(PeltedorDataManager manager, PeltedorInit init, Continuation<? super SetPeltedorInitAction> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.init = init;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetPeltedorInitAction(manager, init, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        return ((SetPeltedorInitAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the result passed in is a failure, before any work is done.
        ResultKt.throwOnFailure(o);
        manager.c.d(manager, init, PeltedorDataManager.A[0]);
        // The body has no suspension point, so one invokeSuspend call finishes the work.
        return Unit.INSTANCE;
    }
}
