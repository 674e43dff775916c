/*
 * Turns a maximum amount and a blur flag into the label for the send screen's max action. invoke
 * creates a fresh instance holding both values and the caller's continuation, then runs the body
 * right away. The body formats the amount, inserts it into the action_max string resource and,
 * when the blur flag is set, covers only the amount's characters with a BlurredTextSpan. The
 * result is a SpannableStringBuilder rather than a plain String, so the span survives to the view.
 */
package app.send.flow;

import android.text.SpannableStringBuilder;

import app.common.ext.MathPrecision;
import app.numberformat.NumberFormatter;
import app.progress.BlurredTextSpan;
import app.text.StringSearch;
import io.lanrerex.android.presentation.ui.send.main.SendViewModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import java.math.BigDecimal;

@DebugMetadata(c = "io.lanrerex.android.presentation.ui.send.main.SendViewModel$maxAmountFormattedFlow$1", f = "SendViewModel.kt", l = {}, m = "invokeSuspend")
public final class MaxAmountFormatter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public BigDecimal amount;
    public boolean blurred;
    public final SendViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BigDecimal maxAmount = this.amount;
        boolean blurred = this.blurred;
        SendViewModel viewModel = this.viewModel;
        String maxText = NumberFormatter.format(maxAmount, MathPrecision.MIDDLE, null, 6);
        Object[] formatArgs = {maxText};
        // The formatted amount goes in as the single format argument, so the localized text
        // decides where it appears in the label.
        String text = viewModel.context.getString(io.lanrerex.android.R.string.action_max, formatArgs);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (blurred) {
            // Blur only the amount part of the label
            int start = StringSearch.indexOf(builder, maxText, 0, false, 6);
            // A negative index is treated as not found, and the label is then returned without any
            // span.
            if (start >= 0) {
                // The end index is exclusive: for a maxText of "1.5" found at start 4, the span
                // covers indices 4 up to 7.
                int end = maxText.length() + start;
                // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so the blur also grows to cover any
                // text inserted at either edge of the amount.
                builder.setSpan(new BlurredTextSpan(), start, end, 18);
            }
        }
        return builder;
    }

    public MaxAmountFormatter(SendViewModel sendViewModel, Continuation<? super MaxAmountFormatter> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = sendViewModel;
    }

    @Override
    public final Object invoke(Object bigDecimal, Object bool, Object continuation) {
        // Unboxing throws NullPointerException if the flag argument is null.
        boolean booleanValue = (Boolean) bool;
        MaxAmountFormatter maxAmountFormatter = new MaxAmountFormatter(this.viewModel, (Continuation) continuation);
        maxAmountFormatter.amount = (BigDecimal) bigDecimal;
        maxAmountFormatter.blurred = booleanValue;
        return maxAmountFormatter.invokeSuspend(Unit.INSTANCE);
    }
}
