/*
 * Holds the paused state of IxtaTorViewModel.trackValidationAlertProceed. invokeSuspend stores the
 * resumed result, marks the label and calls that method again with this object.
 */
package app.swap2;

import android.os.Parcelable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import io.lanrerex.android.analytics.AnalyticsEvent;

@DebugMetadata(c = "io.lanrerex.android.feature.swap.impl.IxtaTorViewModel", f = "IxtaTorViewModel.kt", l = {363, 364}, m = "trackValidationAlertProceed")
public final class TrackValidationAlertContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final IxtaTorViewModel viewModel;

    // Slots the method can fill to keep its view model, the ValidationAlertProceed event and a
    // Parcelable across a suspension.
    public IxtaTorViewModel savedViewModel;
    public AnalyticsEvent.ValidationAlertProceed event;
    public Parcelable parcelable;
    public TrackValidationAlertContinuation(IxtaTorViewModel ixtaTorViewModel, Continuation<? super TrackValidationAlertContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.viewModel = ixtaTorViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call, and the low bits keep the step. For example, label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return IxtaTorViewModel.trackValidationAlertProceed(this.viewModel, (TrackValidationAlertContinuation) this);
    }
}
