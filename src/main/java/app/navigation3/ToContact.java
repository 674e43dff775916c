/*
 * Navigation action to a contact screen that passes the contact id as a long argument; equality
 * and hashing depend only on that id.
 */
package app.navigation3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.lanrerex.android.R;

public final class ToContact implements NavDirections {
    public final long contactId;

    public ToContact(long contactId) {
        this.contactId = contactId;
    }

    @Override
    public final int getActionId() {
        return R.id.toContact;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("contactId", this.contactId);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ToContact) && this.contactId == ((ToContact) obj).contactId);
    }

    @Override
    public final int hashCode() {
        long contactId = this.contactId;
        // Folds the high and low 32 bits together like Long.hashCode; for example, id 4294967297
        // (2^32 + 1) gives 1 ^ 1 = 0.
        return (int) (contactId ^ (contactId >>> 32));
    }

    @Override
    public final String toString() {
        return "ToContact(contactId=" + this.contactId + ")";
    }
}
