/*
 * Suspend lambda for SendAlroNixDelegate that turns three lists (tokens, balances and favorites)
 * into mapped token models. invoke takes the lists plus a continuation, stores them in a fresh
 * instance and runs the body at once. The body has no suspension point, so its return value is the
 * mapper's result. Mapping goes through the delegate's portfolioSource, cast to
 * TokenModelMapperImpl, with the currency read from the delegate's app settings.
 */
package alronix;

import java.util.List;

import kotlin.Unit;

import tokens.flows.TokenModelMapperImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.lanrerex.android.feature.picker.tokens.delegates.SendAlroNixViewModelDelegate$mappedTokensFlow$1", f = "SendAlroNixViewModelDelegate.kt", l = {}, m = "invokeSuspend")
public final class SendTokenMappedTokensFlowLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<java.lang.Object, java.lang.Object, java.lang.Object, java.lang.Object, java.lang.Object> {
    public SendTokenMappedTokensFlowLambda(SendAlroNixDelegate sendAlroNixDelegate, kotlin.coroutines.Continuation<? super SendTokenMappedTokensFlowLambda> continuation) {
        // Arity 4 is the three lists plus the continuation.
        super(4, (kotlin.coroutines.Continuation) continuation);
        this.owner = sendAlroNixDelegate;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3, java.lang.Object obj4) {
        java.util.List list = (java.util.List) obj;
        java.util.List list2 = (java.util.List) obj2;
        java.util.List list3 = (java.util.List) obj3;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        // A fresh instance per call keeps one call's lists from overwriting another's, since the
        // fields hold the inputs.
        SendTokenMappedTokensFlowLambda sendTokenMappedTokensFlowLambda = new SendTokenMappedTokensFlowLambda(this.owner, continuation);
        sendTokenMappedTokensFlowLambda.tokens = (java.util.List) list;
        sendTokenMappedTokensFlowLambda.balances = (java.util.List) list2;
        sendTokenMappedTokensFlowLambda.favorites = (java.util.List) list3;
        return sendTokenMappedTokensFlowLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; the Unit passed by invoke goes through.
        kotlin.ResultKt.throwOnFailure(obj);
        List list = this.tokens;
        List list2 = this.balances;
        List list3 = this.favorites;
        SendAlroNixDelegate sendAlroNixDelegate = this.owner;
        // Currency is read on every call, so a changed setting applies to the next mapping.
        return ((TokenModelMapperImpl) sendAlroNixDelegate.portfolioSource).mapTokens(list, list2, list3, sendAlroNixDelegate.appSettings.getCurrency());
    }

    public final SendAlroNixDelegate owner;
    public List tokens;
    public List balances;
    public List favorites;
}
