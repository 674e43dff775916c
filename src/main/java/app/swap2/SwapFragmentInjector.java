/*
 * A component contract that injects dependencies into a SwapFragment.
 */
package app.swap2;

import io.lanrerex.android.feature.swap.impl.SwapFragment;

public interface SwapFragmentInjector {
    void injectFragment(SwapFragment fragment);
}
