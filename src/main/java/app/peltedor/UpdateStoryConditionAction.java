package app.peltedor;

import kotlinx.coroutines.CoroutineScope;

import app.layout.SearchItem;

import v70.c0_2;

@c80.e_2(c = "com.fentavio.peltedor.data.managers.processing.PeltedorDataManager$updateStoryCondition$1", f = "PeltedorDataManager.kt", l = {}, m = "invokeSuspend")
public final class UpdateStoryConditionAction extends c80.i_2 implements j80.p_2 {
    public final PeltedorDataManager manager;
    public final SearchItem condition;

    public UpdateStoryConditionAction(PeltedorDataManager manager, SearchItem condition, a80.d_2<? super UpdateStoryConditionAction> continuation) {
        // Arity 2: invoke takes a coroutine scope and a continuation.
        super(2, (a80.d_2) continuation);
        this.manager = manager;
        this.condition = condition;
    }

    @Override
    public final a80.d_2<c0_2> create(Object obj, a80.d_2<?> continuation) {
        // Each start gets a fresh instance carrying the same manager and condition.
        return (a80.d_2<c0_2>) (a80.d_2) new UpdateStoryConditionAction(manager, condition, (a80.d_2) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        a80.d_2 continuation = (a80.d_2) o1;
        // Builds a new instance per call and runs its body with the unit value.
        return ((UpdateStoryConditionAction)create(coroutineScope, continuation)).invokeSuspend(c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        v70.o_2.b(o);
        // The coroutine's result is whatever c returns for the condition, not unit.
        return manager.b().c(condition);
    }
}
