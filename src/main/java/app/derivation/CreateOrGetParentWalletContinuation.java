package app.derivation;

@c80.e_2(
  c = "io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationViewModel",
  f = "DerivationViewModel.kt",
  l = {192, 196},
  m = "createOrGetParentWallet"
)
public final class CreateOrGetParentWalletContinuation extends c80.c_2 {
  public CreateOrGetParentWalletContinuation(DerivationViewModel derivationViewModel, a80.d_2<? super CreateOrGetParentWalletContinuation> continuation) { super((a80.d_2)continuation);this.viewModel = derivationViewModel; }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks the call as a resumption, so the method reuses this state instead of
    // creating new state.
    this.label |= Integer.MIN_VALUE;
    return DerivationViewModel.createOrGetParentWallet(this.viewModel, this);
  }

  public Object parentWallet;
  public DerivationViewModel parentViewModel;

  public int label;
  public DerivationViewModel currentViewModel;

  public Object result;
  public final DerivationViewModel viewModel;
}
