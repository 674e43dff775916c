/*
 * Closeable lifecycle observer that also acts as an AppUpdateRepository. When it is registered on
 * a Lifecycle, close runs on ON_DESTROY, and createState builds a TempWalletDeleterUseCase from a
 * key cell click handler.
 */
package app.scope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

import keypad.KeyCellClickHandler;

import appupdate.AppUpdateRepository;

import wallet.TempWalletDeleterUseCase;

public interface ScopedComponent extends Closeable, LifecycleObserver, AppUpdateRepository {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();

    TempWalletDeleterUseCase createState(KeyCellClickHandler keyCellClickHandler);
}
