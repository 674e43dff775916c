/*
 * Abstract base grouping state errors under FragmentException, so its subtypes can be caught
 * together.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;


public abstract class FragmentStateError extends FragmentException {
   public FragmentStateError(Fragment fragment, String message) {
      super(fragment, message);
   }
}
