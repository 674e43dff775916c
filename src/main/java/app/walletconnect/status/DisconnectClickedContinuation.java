/*
 * Runs the disconnect action for a session status screen as a coroutine body. It looks up the
 * session for the view model's topic, and when none exists it only logs the topic. Otherwise it
 * reads the peer app's URL from the session metadata, disconnects the topic through the repository
 * and tracks a disconnect analytics event carrying that URL. create makes a fresh instance bound
 * to the same view model, and invoke runs create then invokeSuspend. The body has no suspension
 * points and finishes within one invokeSuspend call.
 */
package app.walletconnect.status;

import app.log2.AppLogger;

import app.walletconnect.request.WalletConnectRepository;

import com.walletconnect.android.Core;

import io.lanrerex.android.analytics.AnalyticsEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import com.walletconnect.web3.wallet.client.Wallet;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.walletConnect.status.WcStatusViewModel$onDisconnectClicked$1", f = "WcStatusViewModel.kt", l = {}, m = "invokeSuspend")
public final class DisconnectClickedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WcStatusViewModel viewModel;

    public DisconnectClickedContinuation(WcStatusViewModel wcStatusViewModel, Continuation<? super DisconnectClickedContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = wcStatusViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new DisconnectClickedContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DisconnectClickedContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any session work starts.
        ResultKt.throwOnFailure(obj);
        WcStatusViewModel wcStatusViewModel = this.viewModel;
        WalletConnectRepository wc2Repository = wcStatusViewModel.wc2Repository;
        String topic = wcStatusViewModel.sessionTopic;
        Wallet.Model.Session session = wc2Repository.getSession(topic);
        if (session == null) {
            AppLogger.log("WcStatusViewModel::onDisconnectClicked No session for topic " + topic);
        } else {
            Core.Model.AppMetaData appMetaData = session.getMetaData();
            // Missing metadata leaves the URL null, and the analytics event is still sent with it.
            String url = appMetaData != null ? appMetaData.getUrl() : null;
            wcStatusViewModel.wc2Repository.disconnect(topic);
            AnalyticsEvent.WcDisconnect track = new AnalyticsEvent.WcDisconnect(url);
            wcStatusViewModel.analytics.track(track);
        }
        return Unit.INSTANCE;
    }
}
