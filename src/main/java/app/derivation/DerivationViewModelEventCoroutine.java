package app.derivation;

import derivation.ContentState;

@c80.e_2(
  c = "io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationViewModel$3",
  f = "DerivationViewModel.kt",
  l = {},
  m = "invokeSuspend"
)
public final class DerivationViewModelEventCoroutine extends c80.i_2 implements j80.p_2 {
  // Coroutine body that republishes the view model's current wallets as item content.
  public DerivationViewModelEventCoroutine(DerivationViewModel derivationViewModel, a80.d_2<? super DerivationViewModelEventCoroutine> continuation) { super(2, (a80.d_2) continuation);this.viewModel = derivationViewModel; }

  @Override
  public final Object invokeSuspend(Object $result) {
    b80.a_2 coroutineSingletons = b80.a_2.COROUTINE_SUSPENDED;
    // Rethrows a failure carried in the resume value before any state changes.
    v70.o_2.b($result);
    DerivationViewModel derivationViewModel = this.viewModel;
    // Publishes the wallets field as it stands now, not a copy taken earlier.
    derivationViewModel.contentState.k(new ContentState.ItemsContent(derivationViewModel.wallets));
    return v70.c0_2.a;
  }

  // Each run gets a new instance bound to the same view model.
  @Override
  public final a80.d_2<v70.c0_2> create(Object obj, a80.d_2<?> continuation) { return (a80.d_2<v70.c0_2>) (a80.d_2) new DerivationViewModelEventCoroutine(this.viewModel, (a80.d_2) continuation); }
  @Override
  public final Object invoke(Object obj,Object obj2) { return ((DerivationViewModelEventCoroutine) (Object) create((v70.m_2) obj, (a80.d_2)obj2)).invokeSuspend(v70.c0_2.a); }public final DerivationViewModel viewModel;
}
