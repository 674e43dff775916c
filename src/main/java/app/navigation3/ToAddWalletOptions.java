/*
 * Navigation action to the add-wallet options screen that carries one boolean,
 * isWholeMenuAvailable, into the destination's argument bundle. Two instances are equal when they
 * hold the same flag, so they also hash alike.
 */
package app.navigation3;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.lanrerex.android.R;

public final class ToAddWalletOptions implements NavDirections {
    public final boolean isWholeMenuAvailable;

    public ToAddWalletOptions(boolean isWholeMenuAvailable) {
        this.isWholeMenuAvailable = isWholeMenuAvailable;
    }

    @Override
    public final int getActionId() {
        return R.id.toAddWalletOptions;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The bundle key must match the argument name the destination reads, or the flag falls
        // back to whatever default it uses.
        bundle.putBoolean("isWholeMenuAvailable", this.isWholeMenuAvailable);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ToAddWalletOptions) && this.isWholeMenuAvailable == ((ToAddWalletOptions) obj).isWholeMenuAvailable);
    }

    @Override
    public final int hashCode() {
        // Uses the same constants as Boolean.hashCode, 1231 for true and 1237 for false, which
        // keeps it consistent with equals.
        return this.isWholeMenuAvailable ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ToAddWalletOptions(isWholeMenuAvailable=" + this.isWholeMenuAvailable + ")";
    }
}
