/*
 * A suspend lambda with three inputs, a from token, a to token and an amount string, which it
 * packs into one TokensAmountData.
 */
package app.swap2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import io.lanrerex.android.data.entities.token.TokenModel;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.PresetsQueryViewModel$tokensWithAmountFlow$1", f = "PresetsQueryViewModel.kt", l = {}, m = "invokeSuspend")
public final class TokensWithAmountCombiner extends SuspendLambda implements Function4<TokenModel, TokenModel, String, Continuation<? super TokensAmountData>, Object> {
    // The inputs for one run. invoke sets them on a new instance before the body reads them.
    public TokenModel fromToken;
    public String inputAmount;
    public TokenModel toToken;

    public TokensWithAmountCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(TokenModel tokenModel, TokenModel tokenModel2, String str, Continuation<? super TokensAmountData> continuation) {
        // Arity 4 counts the three values plus the continuation. A new instance for each call
        // keeps separate combinations from sharing fields.
        TokensWithAmountCombiner combiner = new TokensWithAmountCombiner(4, continuation);
        combiner.fromToken = tokenModel;
        combiner.toToken = tokenModel2;
        combiner.inputAmount = str;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The arguments map in order: the first TokenModel to fromToken, the second to toToken,
        // and the String to inputAmount.
        return new TokensAmountData(this.fromToken, this.toToken, this.inputAmount);
    }
}
