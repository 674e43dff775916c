/*
 * Coroutine lambda that copies each emitted list into AddressBookViewModel's mutableItems. invoke
 * casts the value to List, create stores it on a fresh instance, and that copy's invokeSuspend
 * does the write. Every list replaces the current items, an empty one included.
 */
package addressbook.book;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.lanrerex.android.addressbook.book.AddressBookViewModel$2", f = "AddressBookViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddressBookListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object addresses;
    public final AddressBookViewModel viewModel;

    public AddressBookListCollector(AddressBookViewModel addressBookViewModel, Continuation<? super AddressBookListCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = addressBookViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AddressBookListCollector addressBookListCollector = new AddressBookListCollector(this.viewModel, (Continuation) continuation);
        addressBookListCollector.addresses = obj;
        return (Continuation<Unit>) (Continuation) addressBookListCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddressBookListCollector) (Object) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine resumed with a failure, so a failure never reaches setValue.
        ResultKt.throwOnFailure(obj);
        List list = (List) this.addresses;
        // The emitted list reference goes to setValue unchanged, with no filtering.
        this.viewModel.mutableItems.setValue(list);
        return Unit.INSTANCE;
    }
}
