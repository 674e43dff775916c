/*
 * Pairs a list of fee options with the selected fee as a KeyValuePair, written as a three-argument
 * suspend lambda. Invoke receives both values and a continuation, and the pairing completes
 * without ever suspending.
 */
package gas.selection;





import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.util.List;

import stdlib.KeyValuePair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "io.lanrerex.android.feature.gas.impl.BaseSysaVikViewModel$1", f = "BaseSysaVikViewModel.kt", l = {}, m = "invokeSuspend")
public final class FeeFlowCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public List<GasFee> feeOptions;
    public GasFee selectedFee;

    public FeeFlowCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object list, Object gasFee, Object continuation) {
        // Each call builds a fresh instance, so values from one call never carry into another,
        // then runs its body at once with Unit.
        FeeFlowCombiner feeFlowCombiner = new FeeFlowCombiner(3, (Continuation) continuation);
        feeFlowCombiner.feeOptions = (List) list;
        feeFlowCombiner.selectedFee = (GasFee) gasFee;
        return feeFlowCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure; Unit never is, so here it passes straight
        // through.
        ResultKt.throwOnFailure(result);
        return new KeyValuePair<>(this.feeOptions, this.selectedFee);
    }
}
