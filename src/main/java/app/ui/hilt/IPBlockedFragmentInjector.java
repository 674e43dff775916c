/*
 * BaseHiltFragment casts its generated component to this to inject itself on attach.
 */
package app.ui.hilt;

import io.lanrerex.android.presentation.ui.swap.us.IPBlockedFragment;

public interface IPBlockedFragmentInjector {
  void inject(IPBlockedFragment fragment);
}
