/*
 * Saves the local state of fetchPnlByTokens while it is suspended: the wallet address, the token
 * list being built, an array of chart periods with two indexes into it, and the current period. On
 * resume the repository's method is handed this frame again, with the resumed value in result.
 */
package app.portfolio.impl;

import crypto.signature.ChartPeriod;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.portfolio.impl.PortfolioRepositoryImpl", f = "PortfolioRepositoryImpl.kt", l = {43,
        53}, m = "fetchPnlByTokens")
public final class PnlByTokensContinuation extends ContinuationImpl {
    public ChartPeriod token;
    public String walletAddress;
    public final PortfolioRepositoryImpl repository;
    public Object result;
    public int stateFlags;
    public PortfolioRepositoryImpl snapshot;
    public List tokenList;
    public int pageIndex;
    public int tokenIndex;
    public ChartPeriod[] tokens;

    public PnlByTokensContinuation(PortfolioRepositoryImpl repository, Continuation<? super PnlByTokensContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of stateFlags is set before the frame goes back to fetchPnlByTokens; the
        // wallet address argument is passed as null.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.fetchPnlByTokens(null, this);
    }
}
