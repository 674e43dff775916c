/*
 * Resume frame for TokenBalanceSynchronizer.syncBalances. It stores the value it resumes with,
 * flags its label and calls syncBalances again with null arguments and itself. Only result and
 * label are written here; the approval, network, address and synchronizer fields can hold
 * syncBalances' values between resumes.
 */
package app.wallet.usecase;

import kotlin.coroutines.Continuation;

import app.data.entity.ApprovalEntity;
import app.network.NetworkConfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.domain.usecases.wallet.GetTokenBalancesUseCaseImpl", f = "GetTokenBalancesUseCase.kt", l = {20, 21, 22}, m = "invoke")
public final class TokenBalancesContinuation extends ContinuationImpl {
    public ApprovalEntity approval;
    public Object result;
    public int label;
    public NetworkConfig network;
    public final TokenBalanceSynchronizer owner;
    public TokenBalanceSynchronizer tokenBalanceSynchronizer;
    public String walletAddress;

    public TokenBalancesContinuation(TokenBalanceSynchronizer owner, Continuation<? super TokenBalancesContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as resumed
        int balanceSynchronizer = this.label | Integer.MIN_VALUE;
        this.label = balanceSynchronizer;
        return this.owner.syncBalances(null, null, this);
    }
}
