/*
 * Saves the local state of fetchPnlByPortfolio while it is suspended: the portfolio id, the list
 * being built, an array of chart periods with two indexes into it, and the current period. On
 * resume the repository's method is handed this frame again, with the resumed value in result.
 */
package app.portfolio.impl;

import crypto.signature.ChartPeriod;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.portfolio.impl.PortfolioRepositoryImpl", f = "PortfolioRepositoryImpl.kt", l = {27,
        37}, m = "fetchPnlByPortfolio")
public final class PnlByPortfolioContinuation extends ContinuationImpl {
    public Object result;
    public final PortfolioRepositoryImpl repository;
    public int stateFlags;
    public String portfolioId;
    public int pageIndex;
    public int tokenIndex;
    public PortfolioRepositoryImpl snapshot;
    public List pnlList;
    public ChartPeriod[] tokens;
    public ChartPeriod token;

    public PnlByPortfolioContinuation(PortfolioRepositoryImpl repository, Continuation<? super PnlByPortfolioContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of stateFlags is set before the frame goes back to fetchPnlByPortfolio; the
        // portfolio id argument is passed as null.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.fetchPnlByPortfolio(null, this);
    }
}
