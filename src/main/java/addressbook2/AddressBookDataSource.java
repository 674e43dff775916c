/*
 * Suspending storage contract for avatar entries: insert a batch of EnsAvatarEntity records, or
 * read back those matching an address.
 */
package addressbook2;

import java.util.ArrayList;
import java.util.List;

import app.contact.model.EnsAvatarEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AddressBookDataSource {
    Object insertContacts(ArrayList<EnsAvatarEntity> contacts, Continuation<? super Unit> continuation);

    Object getContactByAddress(String address, Continuation<? super List<EnsAvatarEntity>> continuation);
}
