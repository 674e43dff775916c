package personalize;

import io.lanrerex.android.presentation.ui.newWallet.personalize.CreatePersonalizeWalletFragment;
import io.lanrerex.android.presentation.ui.newWallet.personalize.PersonalizeWalletFragment;

/**
 * Injects the two personalize screens: a new or imported wallet's, and the edit screen's.
 */
public interface PersonalizeWalletInjector {
    void injectCreatePersonalizeWalletFragment(CreatePersonalizeWalletFragment fragment);

    void injectPersonalizeWalletFragment(PersonalizeWalletFragment fragment);
}
