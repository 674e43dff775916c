package app.gas3;

import java.util.List;

import app.network.NetworkConfig;

import v70.c0_2;

import wallet.core.jni.proto.Ethereum;

/* compiled from: GetGasFeeFromTxUseCaseImpl.kt */
@c80.e_2(c = "io.lanrerex.android.domain.blockchain.impl.gas.GetGasFeeFromTxUseCaseImpl$getSuitableGasFee$1", f = "GetGasFeeFromTxUseCaseImpl.kt", l = {}, m = "invokeSuspend")
public final class SuitableGasFeeLambda extends c80.i_2 implements j80.p_2 {
    // Captures the signing input and network so selectGasFee can choose a fee from each list it
    // receives.
    public final Ethereum.SigningInput $signingInput;
    public final NetworkConfig $this_with;

    public final GetGasFeeFromTxUseCase useCase;

    public Object feeList;

    // Arity 2 covers the fee list and the continuation.
    public SuitableGasFeeLambda(GetGasFeeFromTxUseCase getGasFeeFromTxUseCase, Ethereum.SigningInput signingInput, NetworkConfig networkConfig, a80.d_2<? super SuitableGasFeeLambda> continuation) {
        super(2, (a80.d_2) continuation);
        this.useCase = getGasFeeFromTxUseCase;
        this.$signingInput = signingInput;
        this.$this_with = networkConfig;
    }

    @Override
    public final a80.d_2<c0_2> create(Object obj, a80.d_2<?> continuation) {

        // create copies the captured values into a new instance and stores the incoming list in
        // feeList for invokeSuspend to read.
        SuitableGasFeeLambda suitableGasFeeLambda = new SuitableGasFeeLambda(useCase, $signingInput, $this_with, (a80.d_2) continuation);
        suitableGasFeeLambda.feeList = obj;
        return (a80.d_2<c0_2>) (a80.d_2) suitableGasFeeLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so every list is handled by its own instance.
        return ((SuitableGasFeeLambda) (Object) create((List) obj, (a80.d_2) obj2)).invokeSuspend(c0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b80.a_2 obj2 = b80.a_2.COROUTINE_SUSPENDED;
        v70.o_2.b(obj);
        List list = (List) feeList;
        NetworkConfig networkConfig = $this_with;
        // No suspension happens here; the selectGasFee result is returned directly.
        return useCase.selectGasFee($signingInput, list, networkConfig);
    }
}
