/*
 * Turns picker actions into navigation: each method builds a direction, either from Directions or
 * as a ToReceive, and sends it to the NavEventSink. The sink is the only state.
 */
package app.di2;

import app.nav2.NavEventSink;

import app.navigation3.Directions;
import app.navigation3.ShowcaseDirection;
import app.navigation3.ToReceive;

import app.picker.tabs.PickerNavigator;

import io.lanrerex.android.feature.receive.impl.ReceiveRequestArguments;
import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage;

public final class ShowcaseNavigator implements PickerNavigator {
    public final NavEventSink sink;

    public ShowcaseNavigator(NavEventSink sink) {
        this.sink = sink;
    }

    @Override
    public final void buyCrypto() {
        this.sink.navigate(Directions.INSTANCE.toBuyCryptoList());
    }

    @Override
    public final void receive(String address) {
        // The address is wrapped in ReceiveRequestArguments, so the ToReceive direction carries it
        // as its argument.
        this.sink.navigate(new ToReceive(new ReceiveRequestArguments(address)));
    }

    @Override
    public final void showcaseMessage(ShowcaseInfoMessage message) {
        ShowcaseDirection direction = Directions.INSTANCE.showcaseMessage(message);
        this.sink.navigate(direction);
    }
}
