package addressbook.create;

import io.lanrerex.android.addressbook.create.EnsProceedFragment;

/**
 * HiltEnsProceedFragmentBase casts its generated component to this to inject the fragment once.
 */
public interface EnsProceedFragmentInjector {
    void injectFragment(EnsProceedFragment fragment);
}
