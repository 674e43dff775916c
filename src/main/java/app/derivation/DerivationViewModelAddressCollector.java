/*
 * Handles each list of derived wallets delivered to DerivationViewModel. It shows the list as
 * content and publishes the addresses of wallets whose balance is null. invoke builds a fresh
 * instance per list through create, which stores the list in values, then runs invokeSuspend once
 * without suspending.
 */
package app.derivation;

import derivation.ContentState;

import io.lanrerex.android.presentation.model.DerivedWalletModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

@DebugMetadata(
  c = "io.lanrerex.android.presentation.ui.newWallet.derivation.DerivationViewModel$6",
  f = "DerivationViewModel.kt",
  l = {},
  m = "invokeSuspend"
)
public final class DerivationViewModelAddressCollector extends SuspendLambda implements Function2<Object, Object, Object> {
  public DerivationViewModelAddressCollector(DerivationViewModel derivationViewModel, Continuation<? super DerivationViewModelAddressCollector> continuation) { super(2, (Continuation) continuation);this.viewModel = derivationViewModel; }

  // Publishes the wallets and collects the addresses of those without a balance.
  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the incoming result is a failure, before any state is touched.
    ResultKt.throwOnFailure(obj);
    List list = (List) this.values;
    DerivationViewModel derivationViewModel = this.viewModel;
    // Content is updated before the address list, so observers see the wallets even when every
    // balance is known.
    derivationViewModel.contentState.setValue(new ContentState.ItemsContent(list));
    MutableStateFlow addressesFlow = derivationViewModel.addressesWithoutBalance;
    Iterable iterable = list;
    ArrayList withoutBalance = new ArrayList<>();
    for (Object next : iterable) {
      // With balances null, 5 and null, the first and third wallets are kept; an empty list yields
      // an empty address list.
      if (((DerivedWalletModel) next).getBalance() == null) {
        withoutBalance.add(next);
      }
    }
    // withoutBalance is a collection, so its size presizes the list; 10 is only the fallback for
    // values that are not collections.
    Collection addresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(withoutBalance, 10));
    Iterator iterator = withoutBalance.iterator();
    while (iterator.hasNext()) {
      addresses.add(((DerivedWalletModel) iterator.next()).getAddress());
    }
    addressesFlow.setValue(addresses);
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) { DerivationViewModelAddressCollector collector = new DerivationViewModelAddressCollector(this.viewModel, (Continuation) continuation);
    // Each call gets its own instance carrying its list, so emissions never share one values
    // field.
    collector.values = obj;
    return (Continuation<Unit>) (Continuation) collector; }

  @Override
  public final Object invoke(Object obj,Object continuation) { return ((DerivationViewModelAddressCollector) (Object) create((List) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }

  public Object values;
  public final DerivationViewModel viewModel;
}
