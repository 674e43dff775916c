/*
 * Suspension frame for getRoiPercentByPortfolio that keeps only the repository, the resumed result
 * and a state word; no other locals are held here.
 */
package app.portfolio.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.portfolio.impl.PortfolioRepositoryImpl", f = "PortfolioRepositoryImpl.kt", l = {96,
        98}, m = "getRoiPercentByPortfolio")
public final class RoiPercentContinuation extends ContinuationImpl {
    public Object result;
    public final PortfolioRepositoryImpl repository;
    public int stateFlags;

    public RoiPercentContinuation(PortfolioRepositoryImpl repository, Continuation<? super RoiPercentContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        // All three value arguments are passed as null; only this frame and its result go with the
        // resumed call.
        return this.repository.getRoiPercentByPortfolio(null, null, null, this);
    }
}
