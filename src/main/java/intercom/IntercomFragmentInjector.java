package intercom;

import io.lanrerex.android.presentation.ui.settings.intercom.IntercomFragment;

public interface IntercomFragmentInjector {
    void inject(IntercomFragment fragment);
}
