package app.peltedor;

import com.fentavio.peltedor.PeltedorInit;

import kotlinx.coroutines.CoroutineScope;

import v70.c0_2;

@c80.e_2(c = "com.fentavio.peltedor.data.managers.processing.PeltedorDataManager$setPeltedorInit$1", f = "PeltedorDataManager.kt", l = {}, m = "invokeSuspend")
public final class SetPeltedorInitAction extends c80.i_2 implements j80.p_2 {
    public final PeltedorDataManager manager;
    public final PeltedorInit init;

    public SetPeltedorInitAction(PeltedorDataManager manager, PeltedorInit init, a80.d_2<? super SetPeltedorInitAction> continuation) {
        // Arity 2: invoke takes a coroutine scope and a continuation.
        super(2, (a80.d_2) continuation);
        this.manager = manager;
        this.init = init;
    }

    @Override
    public final a80.d_2<c0_2> create(Object obj, a80.d_2<?> continuation) {
        // Each start gets a fresh instance carrying the same manager and init.
        return (a80.d_2<c0_2>) (a80.d_2) new SetPeltedorInitAction(manager, init, (a80.d_2) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        a80.d_2 continuation = (a80.d_2) o1;
        // Builds a new instance per call and runs its body with the unit value.
        return ((SetPeltedorInitAction)create(coroutineScope, continuation)).invokeSuspend(c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        v70.o_2.b(o);
        // Ends with unit, whatever manager.c.d does.
        manager.c.d(manager, init, PeltedorDataManager.A[0]);
        return c0_2.a;
    }
}
