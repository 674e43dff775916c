/*
 * Joins three latest values (a balances list, a prices map and an assets list) into one kotlin
 * Triple. Each invoke creates a new instance with arity 4, stores the three arguments in its
 * fields, and then runs invokeSuspend on that instance, which packs them unchanged.
 */
package app.analytics2;

import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.PollingViewModel$startBalancePolling$3", f = "PollingViewModel.kt", l = {}, m = "invokeSuspend")
public final class BalancePollingCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // These three fields are set on the fresh instance just before its invokeSuspend reads them;
    // the receiver of invoke keeps its own fields.
    public List balances;
    public Map prices;
    public List assets;

    public BalancePollingCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object balancesValue, Object pricesValue, Object assetsValue, Object completion) {
        // Arguments of the wrong type throw ClassCastException here; null values pass through into
        // the Triple.
        List balances = (List) balancesValue;
        Map prices = (Map) pricesValue;
        List assets = (List) assetsValue;
        Continuation continuation = (Continuation) completion;
        BalancePollingCombiner combiner = new BalancePollingCombiner(4, continuation);
        combiner.balances = balances;
        combiner.prices = prices;
        combiner.assets = assets;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return new Triple<>(balances, prices, assets);
    }
}
