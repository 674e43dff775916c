/*
 * Base for back-press handlers. Subclasses implement handleOnBackPressed, start disabled, and keep
 * cancellables in a copy-on-write list that can be iterated while it changes.
 */
package app.util;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class OnBackPressedCallback {
    public final CopyOnWriteArrayList<WalletAddressDeriver> cancellables =
            new CopyOnWriteArrayList<>();
    public boolean enabled = false;
    public Function0<Unit> enabledChangedCallback;

    public abstract void handleOnBackPressed();
}
