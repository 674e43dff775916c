/*
 * Collects each token details value: stores it on the view model, sends a token-view analytics
 * event when details first arrive, then writes the value into the chart state and rebuilds the
 * items. The view model's previous tokenDetails is what marks a first arrival, so reading the old
 * value must happen before it is overwritten.
 */
package tokendetails2;

import io.lanrerex.android.analytics.AnalyticsEvent;
import io.lanrerex.android.data.entities.token.TokenModel;
import io.lanrerex.android.feature.token_details.api.model.TokenDetailsData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.network.NetworkConfig;

import java.util.List;

@DebugMetadata(
        c = "io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsViewModel$3",
        f = "TokenDetailsViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TokenDataAnalyticsCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TokenDetailsViewModel viewModel;
    public Object emittedData;

    public TokenDataAnalyticsCollector(final TokenDetailsViewModel viewModel, final Continuation<? super TokenDataAnalyticsCollector> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        TokenDetailsData firstTokenDetails = (TokenDetailsData) this.emittedData;
        TokenDetailsData lastTokenDetails = viewModel.tokenDetails;
        viewModel.tokenDetails = firstTokenDetails;

        // Example: null then A sends an event; A then B does not. A null emission resets the
        // field, so a later C after it sends again.
        boolean isFirstEmission = firstTokenDetails != null && lastTokenDetails == null;
        if (isFirstEmission) {
            // Track the token view event
            TokenModel token = viewModel.chartState.token;
            if (token != null) {
                String tokenTag = token.getTokenTag();
                AnalyticsEvent.Category category;
                // A null tag sends no event, and a tag that matches an enum constant name uses
                // that category as-is.
                if (tokenTag == null) {
                    category = null;
                } else {
                    try {
                        category = AnalyticsEvent.Category.valueOf(tokenTag);
                    } catch (Exception e) {
                        // Unknown tags fall back to the generic category
                        category = AnalyticsEvent.Category.Tokens;
                    }
                }
                if (category != null) {
                    int chainId = token.getChainId();
                    String chainName = NetworkConfig.ChainLookup2.find(token.getChainId()).name;
                    boolean testnet = viewModel.appSettingsRepository.isShowingTestnets();
                    String name = token.getName();
                    // Only the LISTED type reports true; every other type reports false.
                    boolean isListed = token.getType() == TokenModel.TokenType.LISTED;
                    List<String> providerNames = token.getProviderNames();
                    // A null provider list counts as zero providers.
                    int providerCount = providerNames != null ? providerNames.size() : 0;
                    AnalyticsEvent.TokenEvent event = new AnalyticsEvent.TokenEvent(chainId, chainName, testnet, name, category, isListed, providerCount);
                    viewModel.analyticsTracker.track(event);
                }
            }
        }

        // Runs on every emission, whether or not an event was sent, including null values.
        viewModel.chartState.tokenDetails = firstTokenDetails;
        viewModel.chartState.rebuildItems();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        TokenDataAnalyticsCollector collector = new TokenDataAnalyticsCollector(this.viewModel, (Continuation) completion);
        // Stores the emitted value for invokeSuspend; create gives each emission its own instance.
        collector.emittedData = value;
        return (Continuation) collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TokenDataAnalyticsCollector) (Object) create((TokenDetailsData) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
