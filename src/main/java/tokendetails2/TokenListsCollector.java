/*
 * Receives each Pair of row lists and writes the first as performance rows and the second as extra
 * rows into the view model's chart state. It then rebuilds the items once, without suspending.
 */
package tokendetails2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Updates token performance and extra data in [TokenDetailsItemsController] and rebuilds items.
 */
@DebugMetadata(
        c = "io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsViewModel$7",
        f = "TokenDetailsViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TokenListsCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TokenDetailsViewModel viewModel;
    public Object pair;

    public TokenListsCollector(final TokenDetailsViewModel viewModel, final Continuation<? super TokenListsCollector> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        // The pair itself must be non-null or getFirst() throws. Null elements are stored as-is,
        // the same state ErrorClearHandler leaves.
        Pair pair = (Pair) this.pair;
        List performanceRows = (List) pair.getFirst();
        List extraRows = (List) pair.getSecond();
        viewModel.chartState.extraRows = extraRows;
        viewModel.chartState.performanceRows = performanceRows;
        // Both fields are set before the single rebuild, so no rebuild ever sees only one list
        // updated.
        viewModel.chartState.rebuildItems();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        TokenListsCollector collector = new TokenListsCollector(this.viewModel, (Continuation) completion);
        // Each emission gets its own instance holding its own pair.
        collector.pair = value;
        return (Continuation) collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TokenListsCollector) (Object) create((Pair) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
