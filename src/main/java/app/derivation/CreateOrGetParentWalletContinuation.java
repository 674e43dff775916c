/*
 * Holds the suspended state of DerivationViewModel.createOrGetParentWallet so the function can
 * resume after each suspension.
 */
package app.derivation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationViewModel",
  f = "DerivationViewModel.kt",
  l = {192, 196},
  m = "createOrGetParentWallet"
)
public final class CreateOrGetParentWalletContinuation extends ContinuationImpl {
  // Keeps the view model so invokeSuspend can re-enter the static function with the same receiver.
  public CreateOrGetParentWalletContinuation(DerivationViewModel derivationViewModel, Continuation<? super CreateOrGetParentWalletContinuation> continuation) { super((Continuation)continuation);this.viewModel = derivationViewModel; }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit while keeping the resume point in the low bits, so label 1 becomes
    // 0x80000001.
    this.label |= Integer.MIN_VALUE;
    return DerivationViewModel.createOrGetParentWallet(this.viewModel, this);
  }

  // These fields hold values the function keeps across suspension.
  public Object parentWallet;
  public DerivationViewModel parentViewModel;

  public int label;
  public DerivationViewModel currentViewModel;

  public Object result;
  public final DerivationViewModel viewModel;
}
