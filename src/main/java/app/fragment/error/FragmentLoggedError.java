/*
 * Fragment-bound exception type adding no state; both arguments pass straight to
 * FragmentException.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;


public final class FragmentLoggedError extends FragmentException {
   public FragmentLoggedError(Fragment fragment, String message) {
      super(fragment, message);
   }
}
