/*
 * Turns a loaded contact and its addresses into the edit screen's observable state. The coroutine
 * receives a pair of the contact record and a validation flag. It publishes one ContactItem into
 * the view model's contactData and one AddressItem per stored address into its addresses list.
 * With the flag set, a blank name is marked and each address is checked for checksum form. With
 * the flag clear, nothing is marked. Each invoke goes through create, which copies the incoming
 * pair into a fresh instance, so every run reads its own pair rather than shared state.
 */
package addressbook.create;

import java.util.ArrayList;
import java.util.List;

import contacts.ui.AddressItem;
import contacts.ContactItem;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import model.Contact;
import app.contact.model.ContactAddress;
import app.contact.model.ContactWithAddresses;
import app.util4.AddressColor;
import app.util4.AddressUtils;

@DebugMetadata(c = "io.lanrerex.android.addressbook.create.EditContactViewModel$2", f = "EditContactViewModel.kt", l = {}, m = "invokeSuspend")
public final class EditContactInitSuspendLambda extends SuspendLambda implements Function2<Pair<ContactWithAddresses, Boolean>, Continuation<? super Unit>, Object> {
    public Object result;
    public final EditContactViewModel this$0;

    public EditContactInitSuspendLambda(EditContactViewModel editContactViewModel, Continuation<? super EditContactInitSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = editContactViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        EditContactInitSuspendLambda editContactInitSuspendLambda = new EditContactInitSuspendLambda(this.this$0, (Continuation) continuation);
        editContactInitSuspendLambda.result = obj;
        return (Continuation<Unit>) (Continuation) editContactInitSuspendLambda;
    }

    @Override
    public final Object invoke(Pair<ContactWithAddresses, Boolean> keyValuePair, Continuation<? super Unit> continuation) {
        return ((EditContactInitSuspendLambda) (Object) create(keyValuePair, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The pair was stored by create; invokeSuspend ignores its own argument apart from
        // rethrowing a failure.
        Pair keyValuePair = (Pair) this.result;
        ContactWithAddresses contactWithAddresses = (ContactWithAddresses) keyValuePair.getFirst();
        boolean booleanValue = ((Boolean) keyValuePair.getSecond()).booleanValue();
        List<ContactAddress> list = contactWithAddresses.addresses;
        // The contact colour comes from the first address only, so an empty address list leaves
        // the colour null.
        ContactAddress contactAddress = (ContactAddress) CollectionsKt.firstOrNull(list);
        Integer nums = null;
        String address = contactAddress != null ? contactAddress.address : null;
        if (address != null) {
            nums = new Integer(AddressColor.colorFromAddress(address));
        }
        Contact contact = contactWithAddresses.contact;
        String contactName = contact.contactName;
        // The last argument is true only when validation is on and the name is blank: flag true
        // with name "  " gives true, while flag false gives false even for an empty name.
        this.this$0.contactData.setValue(new ContactItem(contactName, contact.note, contact.avatar, nums, booleanValue ? StringsKt.isBlank(contactName) : false));
        List<ContactAddress> list2 = contactWithAddresses.addresses;
        EditContactViewModel editContactViewModel = this.this$0;
        // Presized to the number of addresses, since exactly one item is added per address.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
        for (ContactAddress contactAddress2 : list2) {
            boolean invalidChecksum;
            // Only in validation mode is an address tested; otherwise every item is left unmarked.
            if (booleanValue) {
                Regex addressRegex = AddressUtils.ADDRESS_REGEX;
                invalidChecksum = !AddressUtils.isChecksumAddress(contactAddress2.address);
            } else {
                invalidChecksum = false;
            }
            // The third argument is the same for every item: two addresses give true for both, a
            // single address gives false.
            arrayList.add(new AddressItem(contactAddress2.addressName, contactAddress2.address, list.size() > 1, invalidChecksum, contactAddress2.flagged, contactAddress2.token));
        }
        // Replaces the whole address list at once, so observers see one update rather than one per
        // item.
        editContactViewModel.addresses.setValue(arrayList);
        return Unit.INSTANCE;
    }
}
