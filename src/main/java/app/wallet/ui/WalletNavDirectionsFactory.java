/*
 * Builds directions to the passcode-unlock screen, forwarding the given directions with fixed
 * flags false, true, false and null for the other arguments.
 */
package app.wallet.ui;

import io.lanrerex.android.presentation.base.NavDirectionsImpl;

import app.navigation3.ToPassCodeUnlockDirections;

public final class WalletNavDirectionsFactory {
    public static ToPassCodeUnlockDirections createNavDirections(NavDirectionsImpl navDirectionImpl) {
        return new ToPassCodeUnlockDirections(navDirectionImpl, null, null, false, true, false, null);
    }
}
