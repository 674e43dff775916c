/*
 * Each run reads the favorite-hidden tutorial flag through its delegated property. If the flag is
 * false, it asks the assets settings repository whether the token from the arguments is unlisted
 * or custom on the view model's chain. If the token qualifies, it sets the flag and sends Unit on
 * the event channel.
 */
package tokendetails2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shows the favorite hidden tutorial once, for an unlisted token that is not a custom token.
 *
 * <p> Responsible for setting [favoriteHiddenTutorialShown] and sending the tutorial event.
 */
@DebugMetadata(
        c = "io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsViewModel$10",
        f = "TokenDetailsViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SwapAvailabilityCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TokenDetailsViewModel viewModel;

    public SwapAvailabilityCheck(final TokenDetailsViewModel viewModel, final Continuation<? super SwapAvailabilityCheck> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        // Index 1 selects the KProperty that is passed to both getValue and setValue of the flag
        // delegate.
        KProperty<?> property = TokenDetailsViewModel.delegatedProperties[1];
        // If no tutorial was shown before, and the token is unlisted and not custom, show the tutorial.
        if (!viewModel.favoriteHiddenTutorialShownDelegate.getValue(property)) {
            String tokenAddress = viewModel.arguments.getTokenAddress();
            boolean isUnlisted = viewModel.assetsSettingsRepository.isTokenUnlisted(viewModel.chainRef, tokenAddress);
            boolean isCustom = viewModel.assetsSettingsRepository.isCustomToken(viewModel.chainRef, viewModel.arguments.getTokenAddress());
            // Example: an unlisted, non-custom token sets the flag and sends the event. An
            // unlisted custom token, or a listed one, leaves the flag false, so a later run checks
            // again.
            if (isUnlisted && !isCustom) {
                // The flag is set before the event is sent, so once it is true later runs skip
                // both repository lookups.
                viewModel.favoriteHiddenTutorialShownDelegate.setValue(viewModel, property, true);
                viewModel.eventChannel.send(Unit.INSTANCE);
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // The value argument (the coroutine scope) is ignored; the view model is the only state
        // carried over.
        return (Continuation) new SwapAvailabilityCheck(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SwapAvailabilityCheck) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
