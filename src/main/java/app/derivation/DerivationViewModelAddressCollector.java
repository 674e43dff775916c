package app.derivation;

import derivation.ContentState;

import io.lanrerex.android.presentation.model.DerivedWalletModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

@c80.e_2(
  c = "io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationViewModel$6",
  f = "DerivationViewModel.kt",
  l = {},
  m = "invokeSuspend"
)
public final class DerivationViewModelAddressCollector extends c80.i_2 implements j80.p_2 {
  // Coroutine body run for each emitted wallet list.
  public DerivationViewModelAddressCollector(DerivationViewModel derivationViewModel, a80.d_2<? super DerivationViewModelAddressCollector> continuation) { super(2, (a80.d_2) continuation);this.viewModel = derivationViewModel; }

  // Publishes the wallets and collects the addresses of those without a balance.
  @Override
  public final Object invokeSuspend(Object obj) {
    b80.a_2 coroutineSingletons = b80.a_2.COROUTINE_SUSPENDED;
    v70.o_2.b(obj);
    // values is set in create, so a list must be passed there; otherwise the cast fails.
    List list = (List) this.values;
    DerivationViewModel derivationViewModel = this.viewModel;
    // The full list is shown before addresses are filtered, so every wallet appears, balance or
    // not.
    derivationViewModel.contentState.k(new ContentState.ItemsContent(list));
    MutableStateFlow addressesFlow = derivationViewModel.addressesWithoutBalance;
    Iterable iterable = list;
    ArrayList withoutBalance = new ArrayList<>();
    for (Object next : iterable) {
      // Only a null balance counts as missing; a zero balance is still kept out of the address
      // list.
      if (((DerivedWalletModel) next).getBalance() == null) {
        withoutBalance.add(next);
      }
    }
    // Capacity sized from the filtered list, e.g. 3 wallets without balance give a capacity of 3.
    Collection addresses = new ArrayList<>(w70.o_2.o(withoutBalance, 10));
    Iterator iterator = withoutBalance.iterator();
    while (iterator.hasNext()) {
      addresses.add(((DerivedWalletModel) iterator.next()).getAddress());
    }
    // Replaces the previous address set; an empty list, or one with no missing balances, publishes
    // an empty collection.
    addressesFlow.setValue(addresses);
    return v70.c0_2.a;
  }

  @Override
  public final a80.d_2<v70.c0_2> create(Object obj, a80.d_2<?> continuation) { DerivationViewModelAddressCollector collector = new DerivationViewModelAddressCollector(this.viewModel, (a80.d_2) continuation);
    // Stores the emitted list for invokeSuspend to read.
    collector.values = obj;
    return (a80.d_2<v70.c0_2>) (a80.d_2) collector; }

  @Override
  public final Object invoke(Object obj,Object obj2) { return ((DerivationViewModelAddressCollector) (Object) create((List) obj, (a80.d_2)obj2)).invokeSuspend(v70.c0_2.a); }

  public Object values;
  public final DerivationViewModel viewModel;
}
