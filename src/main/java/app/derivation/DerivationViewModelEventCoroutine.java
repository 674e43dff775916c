/*
 * Reacts to each Pair event from DerivationViewModel by republishing the view model's current
 * wallets as item content, ignoring the pair's values.
 */
package app.derivation;

import derivation.ContentState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;

@DebugMetadata(
  c = "io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationViewModel$3",
  f = "DerivationViewModel.kt",
  l = {},
  m = "invokeSuspend"
)
public final class DerivationViewModelEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public DerivationViewModelEventCoroutine(DerivationViewModel derivationViewModel, Continuation<? super DerivationViewModelEventCoroutine> continuation) { super(2, (Continuation) continuation);this.viewModel = derivationViewModel; }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    DerivationViewModel derivationViewModel = this.viewModel;
    // Reads wallets at run time, so the content reflects the list held when the event arrives, not
    // when the collector was created.
    derivationViewModel.contentState.setValue(new ContentState.ItemsContent(derivationViewModel.wallets));
    return Unit.INSTANCE;
  }

  // The event is dropped here, and only the view model is carried into the new instance.
  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) { return (Continuation<Unit>) (Continuation) new DerivationViewModelEventCoroutine(this.viewModel, (Continuation) continuation); }
  // Casts the event to Pair, so any other type throws ClassCastException before the body runs.
  @Override
  public final Object invoke(Object obj,Object obj2) { return ((DerivationViewModelEventCoroutine) (Object) create((Pair) obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE); }public final DerivationViewModel viewModel;
}
