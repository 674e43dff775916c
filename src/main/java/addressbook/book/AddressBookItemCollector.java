/*
 * Coroutine lambda that reacts to each emitted string for AddressBookViewModel. invoke casts the
 * value to String, create copies it into a fresh instance, and that copy runs invokeSuspend. A
 * blank string resets the view model's mutableItems to its searchResults. Any other string changes
 * nothing.
 */
package addressbook.book;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

@DebugMetadata(c = "io.lanrerex.android.addressbook.book.AddressBookViewModel$1$2", f = "AddressBookViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddressBookItemCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only on the copy made by create, so the instance that invoke is called on keeps this
    // null.
    public Object value;
    public final AddressBookViewModel viewModel;

    public AddressBookItemCollector(AddressBookViewModel addressBookViewModel, Continuation<? super AddressBookItemCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = addressBookViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AddressBookItemCollector addressBookItemCollector = new AddressBookItemCollector(this.viewModel, (Continuation) continuation);
        addressBookItemCollector.value = obj;
        return (Continuation<Unit>) (Continuation) addressBookItemCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-String value fails the cast here, before any state changes.
        return ((AddressBookItemCollector) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // a blank query restores the full result list
        if (StringsKt.isBlank((String) this.value)) {
            AddressBookViewModel addressBookViewModel = this.viewModel;
            addressBookViewModel.mutableItems.setValue(addressBookViewModel.searchResults);
        }
        return Unit.INSTANCE;
    }
}
