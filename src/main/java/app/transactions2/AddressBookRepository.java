/*
 * Declares the contact address book and recent-address store in Java form. Each method that takes
 * a Continuation is a Kotlin suspend function: it returns either its result or the
 * coroutine-suspended marker, and it delivers the typed result through the continuation. Reads
 * come as one-shot lookups by id or by string, plus Flow observers for lists and counts. Writes
 * cover inserting or updating a contact with its addresses, removing, flagging and recording
 * recent entries.
 */
package app.transactions2;

import addressbook2.ContactFlow;
import addressbook2.ContactsFlow;

import app.contact.model.Contact;
import app.contact.model.ContactAddress;
import app.contact.model.ContactWithAddresses;
import app.contact.model.RecentAddressEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface AddressBookRepository {
    Object countPending(Continuation<? super Integer> continuation);

    ContactFlow findById(long id);

    /**
     * Takes the contact together with its addresses so that both are written in one call, where an
     * implementation can keep them consistent.
     */
    Object insertAll(Contact contact, ArrayList<ContactAddress> contactAddresses, Continuation<? super Unit> continuation);

    Object remove(long id, Continuation<? super Unit> continuation);

    Object saveLabel(String str, Continuation<? super ContactAddress> continuation);

    Object updateAll(Contact contact, List<ContactAddress> list, Continuation<? super Unit> continuation);

    Object updateFlag(long id, boolean flag, Continuation<? super Unit> continuation);

    Object loadById(long id, Continuation<? super ContactWithAddresses> continuation);

    Object findByHash(String str, Continuation<? super ContactWithAddresses> continuation);

    Object insertRecord(String str, String str2, Long value, Continuation<? super Unit> continuation);

    Flow<List<RecentAddressEntity>> observeAll();

    Object exists(String str, Continuation<? super Boolean> continuation);

    /**
     * Returns the mutable flow itself, so holders can emit Boolean events as well as collect them.
     */
    MutableSharedFlow<Boolean> events();

    Flow<Integer> observeCount();

    ContactsFlow getSummary();

    /**
     * Unlike the other writes, this method neither suspends nor takes a Continuation, so it
     * returns without reporting a result.
     */
    void clearAll();

    Object deleteById(long id, Continuation<? super Unit> continuation);

    Flow<Integer> observeTotal();
}
