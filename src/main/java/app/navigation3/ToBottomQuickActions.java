/*
 * Navigation action to the bottom quick-actions screen that passes the currently selected bottom
 * id as an int argument; equality and hashing depend only on that id.
 */
package app.navigation3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.lanrerex.android.R;


public final class ToBottomQuickActions implements NavDirections {
    public final int currentBottomId;

    public ToBottomQuickActions(int currentBottomId) {
        this.currentBottomId = currentBottomId;
    }

    @Override
    public final int getActionId() {
        return R.id.toBottomQuickActions;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A new bundle is built on every call, so callers can change it without affecting this
        // action.
        bundle.putInt("currentBottomId", this.currentBottomId);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ToBottomQuickActions) && this.currentBottomId == ((ToBottomQuickActions) obj).currentBottomId);
    }

    @Override
    public final int hashCode() {
        // The id itself serves as the hash; for example, an id of 42 hashes to 42.
        return this.currentBottomId;
    }

    @Override
    public final String toString() {
        return "ToBottomQuickActions(currentBottomId=" + this.currentBottomId + ")";
    }
}
