package alronix;

import java.util.List;

import kotlin.Unit;

import tokens.flows.TokenModelMapperImpl;

/**
 * Suspend lambda for SwapAlroNixCellsCacheImpl that combines tokens, balances and favorites lists
 * into mapped token models. invoke copies the three lists and the continuation into a new instance
 * and runs the body straight away. The body never suspends, so it returns the mapped result
 * directly. The owner's pickerStateFactory is cast to TokenModelMapperImpl to do the mapping, and
 * the currency comes from the owner's appSettingsRepository.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.lanrerex.android.feature.picker.tokens.delegates.SwapAlroNixCellsCacheImpl$mappedTokensFlow$1", f = "SwapAlroNixCellsCacheImpl.kt", l = {}, m = "invokeSuspend")
public final class SwapTokenMappedTokensFlowLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<java.lang.Object, java.lang.Object, java.lang.Object, java.lang.Object, java.lang.Object> {
    public SwapTokenMappedTokensFlowLambda(SwapAlroNixCellsCacheImpl swapAlroNixCellsCacheImpl, kotlin.coroutines.Continuation<? super SwapTokenMappedTokensFlowLambda> continuation) {
        // Arity 4 counts the three list arguments and the continuation.
        super(4, (kotlin.coroutines.Continuation) continuation);
        this.owner = swapAlroNixCellsCacheImpl;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3, java.lang.Object obj4) {
        java.util.List list = (java.util.List) obj;
        java.util.List list2 = (java.util.List) obj2;
        java.util.List list3 = (java.util.List) obj3;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        // Each call gets its own instance because the list fields hold per-call input.
        SwapTokenMappedTokensFlowLambda swapTokenMappedTokensFlowLambda = new SwapTokenMappedTokensFlowLambda(this.owner, continuation);
        swapTokenMappedTokensFlowLambda.tokens = (java.util.List) list;
        swapTokenMappedTokensFlowLambda.balances = (java.util.List) list2;
        swapTokenMappedTokensFlowLambda.favorites = (java.util.List) list3;
        return swapTokenMappedTokensFlowLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result would be rethrown here; invoke always passes Unit, which goes through.
        kotlin.ResultKt.throwOnFailure(obj);
        List list = this.tokens;
        List list2 = this.balances;
        List list3 = this.favorites;
        SwapAlroNixCellsCacheImpl swapAlroNixCellsCacheImpl = this.owner;
        // A pickerStateFactory that is not a TokenModelMapperImpl fails here with
        // ClassCastException.
        return ((TokenModelMapperImpl) swapAlroNixCellsCacheImpl.pickerStateFactory).mapTokens(list, list2, list3, swapAlroNixCellsCacheImpl.appSettingsRepository.getCurrency());
    }

    public final SwapAlroNixCellsCacheImpl owner;
    public List tokens;
    public List balances;
    public List favorites;
}
