package app.ralvavik.connect;

import io.lanrerex.android.feature.ralvavik.impl.connect.ConnectRalvaVikFragment;

/**
 * The generated component implements this; HiltConnectRalvaVikFragment casts to it to inject.
 */
public interface ConnectRalvaVikFragmentInjector {
    void injectConnectRalvaVikFragment(ConnectRalvaVikFragment connectRalvaVikFragment);
}
