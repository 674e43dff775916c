/*
 * Each invoke builds a fresh instance, stores the three values in its fields and runs
 * invokeSuspend at once, which builds the Triple without ever suspending.
 */
package tokens.flows;

import app.currency.Currency;
import app.network.NetworkConfig;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

/** Combines the token, its address and its details into one triple. */
@DebugMetadata(c = "io.lanrerex.android.domain.tokens.impl.GetTokenByAddressUseCaseImpl$flow$1", f = "GetTokenByAddressUseCaseImpl.kt", l = {}, m = "invokeSuspend")
public final class TokenByAddressFlowLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {


    public NetworkConfig token;
    public String address;
    public Currency details;

    public TokenByAddressFlowLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object data, Object address, Object details, Object continuation) {
        // A new instance per call keeps concurrent invocations from sharing fields; arity 4 covers
        // the three values plus the continuation.
        TokenByAddressFlowLambda cont = new TokenByAddressFlowLambda(4, (Continuation) continuation);
        // The casts throw ClassCastException unless the values are a NetworkConfig, a String and a
        // Currency.
        cont.token = (NetworkConfig) data;
        cont.address = (String) address;
        cont.details = (Currency) details;
        return cont.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here before any field is read.
        ResultKt.throwOnFailure(result);
        NetworkConfig data = this.token;
        String address = this.address;
        Currency details = this.details;
        // The order is token, address, details, matching the argument order of invoke.
        return new Triple<>(data,address,details);
    }
}
