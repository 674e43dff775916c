package addressbook2;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspending data access; each method returns a result or the suspended marker.
 */
public interface AddressBookDataSource {
    Object insertContacts(ArrayList arrayList, InsertContactsContinuation insertContactsContinuation);

    Object getContactByAddress(String str, ContinuationImpl continuationImpl);
}
