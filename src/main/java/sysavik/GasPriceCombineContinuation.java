/*
 * Coroutine lambda that combines a gas fee list and the selected fee into a Pair. invoke() builds
 * a fresh instance with arity 3, stores the two arguments on it and runs invokeSuspend() at once,
 * so separate calls never share fields.
 */
package sysavik;

import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.util.List;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Pairs the list of gas fee choices with the selected gas fee.
 */
@DebugMetadata(f = "ConfirmSysaVikViewModel.kt", l = {}, m = "invokeSuspend", c = "io.lanrerex.android.presentation.ui.confirmations.gas_selection.ConfirmSysaVikViewModel$pridaVoAndSelectedGasLiveData$1")
public final class GasPriceCombineContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
	public List pridaVo;
	public GasFee selectedFee;

	public GasPriceCombineContinuation(int i, Continuation continuation) {
		super(i, continuation);
	}

	@Override
	public final Object invoke(Object list, Object gasFee, Object continuation) {
		GasPriceCombineContinuation gasPriceCombineContinuation = new GasPriceCombineContinuation(3, (Continuation) continuation);
		gasPriceCombineContinuation.pridaVo = (List) list;
		gasPriceCombineContinuation.selectedFee = (GasFee) gasFee;
		return gasPriceCombineContinuation.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the resumed value is a failure; otherwise the body never suspends and
		// returns the Pair directly, e.g. a list of three fees and a null selection give
		// Pair(list, null).
		ResultKt.throwOnFailure(obj);
		List pridaVo = this.pridaVo;
		GasFee selectedFee = this.selectedFee;
		return new Pair<>(pridaVo, selectedFee);
	}
}
