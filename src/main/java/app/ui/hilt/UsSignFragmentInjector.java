/*
 * BaseHiltViewModelFragment casts its generated component to this to inject itself on attach.
 */
package app.ui.hilt;

import io.lanrerex.android.presentation.ui.swap.us.UsSignFragment;

public interface UsSignFragmentInjector {
  void inject(UsSignFragment fragment);
}
