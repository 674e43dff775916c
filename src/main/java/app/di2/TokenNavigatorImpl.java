package app.di2;

import androidx.navigation.ActionOnlyNavDirections;

import app.nav2.NavEventSink;
import app.navigation.TokenNavigator;
import app.navigation3.CustomTokenApproveDeleteDialogDirection;
import app.navigation3.SendDirection;
import app.navigation3.ToTokenDetails;

import io.lanrerex.android.R;
import io.lanrerex.android.analytics.AnalyticsEvent;
import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsArguments;
import io.lanrerex.android.presentation.ui.send.main.SendFragmentParams;

/**
 * Maps the hidden tokens list's actions to navigation events on the sink; the delete dialog answers
 * under "custom_token_delete_request", the key the list listens to.
 */
public final class TokenNavigatorImpl implements TokenNavigator {
    public final NavEventSink sink;

    public TokenNavigatorImpl(NavEventSink sink) {
        this.sink = sink;
    }

    @Override
    public final void close() {
        this.sink.popBack();
    }

    @Override
    public final void openSwap() {
        this.sink.navigate(new ActionOnlyNavDirections(R.id.toSwap));
    }

    @Override
    public final void openSend(int chainId, String zeroInitialToken) {
        this.sink.navigate(new SendDirection(new SendFragmentParams(null, chainId, zeroInitialToken, null, null, null, null, null)));
    }

    @Override
    public final void openDeleteCustomToken(int chainId, String address) {
        this.sink.navigate(new CustomTokenApproveDeleteDialogDirection(address, chainId, "custom_token_delete_request"));
    }

    @Override
    public final void openTokenHistory(int chainId, String address, boolean hasHistory) {
        this.sink.navigate(new ToTokenDetails(
                new TokenDetailsArguments(chainId, address, hasHistory, AnalyticsEvent.Screen.HiddenTokens)));
    }
}
