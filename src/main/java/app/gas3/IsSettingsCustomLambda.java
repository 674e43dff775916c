/*
 * Decides whether the gas settings count as custom, as a three-argument suspending function.
 * invoke builds a fresh instance for each call, stores the fee and mode on it, and runs
 * invokeSuspend, which returns without suspending. Any mode other than AUTO is custom. In AUTO,
 * the current network from the use case's network provider decides which fee field is compared
 * with that network's default.
 */
package app.gas3;

import io.lanrerex.android.data.blockchain.gas.GasFee;

import app.network.NetworkConfig;
import app.settings4.GasSettingsMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;


/* compiled from: GasSettingsCustomUseCaseImpl.kt */
@DebugMetadata(c = "io.lanrerex.android.domain.blockchain.impl.gas.GasSettingsCustomUseCaseImpl$isSettingsCustom$1$1", f = "GasSettingsCustomUseCaseImpl.kt", l = {}, m = "invokeSuspend")
public final class IsSettingsCustomLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Fee and mode for one call. invoke sets both on a new instance before invokeSuspend reads
    // them, and the fee may be null.
    public GasFee fee;
    public GasSettingsMode mode;

    // Supplies the network provider whose current network holds the default priority and default
    // speed.
    public final GasScopeUseCase useCase;


    // The arity 3 passed to the superclass matches the fee, mode and continuation arguments of
    // invoke.
    public IsSettingsCustomLambda(GasScopeUseCase gasScopeUseCase, Continuation<? super IsSettingsCustomLambda> continuation) {
        super(3, (Continuation) continuation);
        this.useCase = gasScopeUseCase;
    }

    @Override
    public final Object invoke(Object gasFee, Object gasSettingsMode, Object continuation) {

        IsSettingsCustomLambda isSettingsCustomLambda = new IsSettingsCustomLambda(useCase, (Continuation) continuation);
        isSettingsCustomLambda.fee = (GasFee) gasFee;
        isSettingsCustomLambda.mode = (GasSettingsMode) gasSettingsMode;
        return isSettingsCustomLambda.invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {

        GasFee.Eip1559 eip1559;
        GasFee.Legacy legacy;
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        GasFee gasFee = this.fee;
        GasSettingsMode gasSettingsMode = this.mode;
        GasSettingsMode.Companion.getClass();
        // Any non-AUTO mode returns true without reading the fee or the network.
        if (gasSettingsMode != GasSettingsMode.AUTO) {
            return Boolean.TRUE;
        }
        // In auto mode the settings are custom when the fee differs from the network's default choice
        NetworkConfig network = this.useCase.networkProvider.getCurrentNetwork();
        // A null fee gives false. On an EIP-1559 network the fee's priority is compared with
        // defaultPriority. A fee that is not Eip1559 contributes null here, so with a non-null
        // default the result is true. Other networks compare a Legacy fee's speed with
        // defaultSpeed in the same way.
        return Boolean.valueOf(gasFee == null ? false : network.isEip1559 ? ((eip1559 = gasFee instanceof GasFee.Eip1559 ? (GasFee.Eip1559) gasFee : null) != null ? eip1559.getPriority() : null) != network.defaultPriority : ((legacy = gasFee instanceof GasFee.Legacy ? (GasFee.Legacy) gasFee : null) != null ? legacy.getSpeed() : null) != network.defaultSpeed);
    }
}
