/*
 * Joins two lists into a kotlin Pair, first list first. This is the same order TokenListsCollector
 * unpacks: first as performance rows, second as extra rows.
 */
package tokendetails2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import java.util.List;

@DebugMetadata(
        c = "io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsViewModel$5",
        f = "TokenDetailsViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ListPairCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public List first;
    public List second;

    public ListPairCombiner(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        List first = this.first;
        List second = this.second;

        // Nothing suspends, so the Pair is returned directly as the result; null lists pass
        // through unchanged.
        return new Pair(first, second);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object continuation) {
        // Arity 3 counts the two lists plus the continuation. Each call gets its own instance, so
        // the fields hold only that call's inputs.
        ListPairCombiner combiner = new ListPairCombiner(3, (Continuation) continuation);
        combiner.first = (List) p1;
        combiner.second = (List) p2;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }
}
