/*
 * Runs a coroutine body when import is pressed. It classifies the typed input through
 * credentialsTypeUseCase, then either opens the watch-only dialog or launches the job that
 * continues the import. Last, it records an analytics event for mnemonic inputs. Routing and
 * analytics are independent, so a mnemonic is tracked whichever branch ran.
 */
package app.wallet.importation;

import credentials.AddressType;

import io.lanrerex.android.analytics.AnalyticsEvent;
import io.lanrerex.android.analytics.AnalyticsTracker;
import io.lanrerex.android.feature.showcase_watch_only.api.WatchOnlyDialogParams;
import io.lanrerex.android.feature.showcase_watch_only.api.WatchOnlyDialogType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "io.lanrerex.android.presentation.ui.newWallet.importation.ImportWalletViewModel$onImportClicked$1",
        f = "ImportWalletViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ImportWalletViewModelOnImportClicked extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImportWalletViewModel viewModel;

    public ImportWalletViewModelOnImportClicked(ImportWalletViewModel viewModel, Continuation<? super ImportWalletViewModelOnImportClicked> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) ((Continuation) new ImportWalletViewModelOnImportClicked(viewModel, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The argument must be a CoroutineScope; it is cast and then unused, since create builds a
        // new instance bound only to the view model.
        return ((ImportWalletViewModelOnImportClicked) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);

        ImportWalletViewModel viewModel = this.viewModel;

        // The input is read once here, so edits to inputText made during this run do not change
        // its branch or event.
        AddressType addressType = viewModel.credentialsTypeUseCase.invoke(viewModel.inputText);

        // An Ethereum address with a null, WHITE or NO_INFO event opens the watch-only dialog;
        // everything else starts the import job
        importFlow:
        {
            if (addressType == AddressType.ETHEREUM_ADDRESS) {
                ImageBuilder event = viewModel.restrictionEvent.getValue();
                // A restriction event other than these three lets an Ethereum address go straight
                // to the import job.
                if (event == null || event == ImageBuilder.WHITE || event == ImageBuilder.NO_INFO) {

                    AnalyticsEvent.Screen screen = AnalyticsEvent.Screen.WalletImport;
                    WatchOnlyDialogType type = WatchOnlyDialogType.IMPORT;
                    WatchOnlyDialogParams params = new WatchOnlyDialogParams(type, screen);

                    viewModel.navigate(viewModel.dataStore.createWatchOnlyDialog(params), null);
                    // Leaving the block skips the import job, but the analytics step below still
                    // runs.
                    break importFlow;
                }
            }

            // The job navigates to wallet personalization.
            NavigateToPersonalizeWalletCoroutineKt.launchNavigateToPersonalizeWallet(viewModel);
        }

        AddressType mnemonic = AddressType.MNEMONIC;
        AnalyticsTracker analytics = viewModel.analytics;
        AnalyticsEvent analyticsEvent;

        // Example: input classified as MNEMONIC fails the Ethereum check, launches the import job
        // and tracks ImportWithMnemonic; an Ethereum address tracks nothing.
        if (addressType == mnemonic) {
            analyticsEvent = AnalyticsEvent.ImportWithMnemonic.INSTANCE;
            analytics.track(analyticsEvent);
        } else if (addressType == AddressType.INVALID_MNEMONIC) {
            analyticsEvent = AnalyticsEvent.ImportWithInvalidMnemonic.INSTANCE;
            analytics.track(analyticsEvent);
        }

        return Unit.INSTANCE;
    }
}
