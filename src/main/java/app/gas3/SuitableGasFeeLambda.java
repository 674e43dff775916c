/*
 * Turns gas fee selection for a transaction into a two-argument suspending function over a fee
 * list. The constructor captures the use case, the signing input and the network config, and
 * create copies them into a new instance that holds the list. invokeSuspend passes all three, plus
 * the list, to useCase.selectGasFee and returns its result without suspending.
 */
package app.gas3;

import java.util.List;

import app.network.NetworkConfig;


import wallet.core.jni.proto.Ethereum;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: GetGasFeeFromTxUseCaseImpl.kt */
@DebugMetadata(c = "io.lanrerex.android.domain.blockchain.impl.gas.GetGasFeeFromTxUseCaseImpl$getSuitableGasFee$1", f = "GetGasFeeFromTxUseCaseImpl.kt", l = {}, m = "invokeSuspend")
public final class SuitableGasFeeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // The signing input and network config are fixed at construction and passed unchanged to
    // selectGasFee on every call.
    public final Ethereum.SigningInput $signingInput;
    public final NetworkConfig $this_with;

    public final GetGasFeeFromTxUseCase useCase;

    // Set only by create, since the constructor leaves it null. invokeSuspend must therefore run
    // on an instance produced by create, as invoke does.
    public Object feeList;

    public SuitableGasFeeLambda(GetGasFeeFromTxUseCase getGasFeeFromTxUseCase, Ethereum.SigningInput signingInput, NetworkConfig networkConfig, Continuation<? super SuitableGasFeeLambda> continuation) {
        super(2, (Continuation) continuation);
        this.useCase = getGasFeeFromTxUseCase;
        this.$signingInput = signingInput;
        this.$this_with = networkConfig;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {

        SuitableGasFeeLambda suitableGasFeeLambda = new SuitableGasFeeLambda(useCase, $signingInput, $this_with, (Continuation) continuation);
        suitableGasFeeLambda.feeList = obj;
        return (Continuation<Unit>) (Continuation) suitableGasFeeLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to List, so a non-list argument fails here before any
        // selection happens.
        return ((SuitableGasFeeLambda) (Object) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure result; otherwise obj is not used.
        ResultKt.throwOnFailure(obj);
        List list = (List) feeList;
        NetworkConfig networkConfig = $this_with;
        return useCase.selectGasFee($signingInput, list, networkConfig);
    }
}
