/*
 * Coroutine body that passes the story condition to manager.b().c and completes with whatever that
 * call returns. invoke obtains a fresh instance from create, carrying over the manager and
 * condition, and runs invokeSuspend on it with Unit, so each launch starts from its own state.
 */
package app.peltedor;

import kotlinx.coroutines.CoroutineScope;

import app.layout.SearchItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.fentavio.peltedor.data.managers.processing.PeltedorDataManager$updateStoryCondition$1", f = "PeltedorDataManager.kt", l = {}, m = "invokeSuspend")
public final class UpdateStoryConditionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PeltedorDataManager manager;
    public final SearchItem condition;

    public UpdateStoryConditionAction(PeltedorDataManager manager, SearchItem condition, Continuation<? super UpdateStoryConditionAction> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.condition = condition;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateStoryConditionAction(manager, condition, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        return ((UpdateStoryConditionAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows when the incoming result is a failure, so no call is made in that case.
        ResultKt.throwOnFailure(o);
        // Unlike a Unit-returning body, this value reaches the caller as the coroutine's result.
        return manager.b().c(condition);
    }
}
