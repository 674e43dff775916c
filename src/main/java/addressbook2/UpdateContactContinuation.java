/*
 * Saved state for the repository's updateContact coroutine while it is suspended: the repository,
 * contact and contacts list it still needs, the result it was resumed with, and the label for
 * where to continue.
 */
package addressbook2;

import app.contact.model.Contact;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.lanrerex.android.data.addressbook.impl.AddressBookRepositoryImpl", f = "AddressBookRepositoryImpl.kt", l = {39, 43, 44}, m = "updateContact")
public final class UpdateContactContinuation extends ContinuationImpl {
    public AddressBookRepositoryImpl addressBook;
    public Contact contact;
    public List contacts;
    // Value or failure delivered on resumption, stored before the repository is re-entered.
    public Object result;
    // Suspension-point index; its sign bit also serves as the resumption flag set in
    // invokeSuspend.
    public int label;
    public final AddressBookRepositoryImpl this$0;

    public UpdateContactContinuation(AddressBookRepositoryImpl addressBookRepositoryImpl, Continuation continuation) {
        super((Continuation<Object>) continuation);
        this.this$0 = addressBookRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Resumption re-enters updateAll with this object as the continuation, so the saved state
        // comes back from these fields.
        return this.this$0.updateAll(null, null, this);
    }
}
