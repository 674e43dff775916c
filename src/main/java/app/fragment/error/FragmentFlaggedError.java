/*
 * Final FragmentException subtype whose constructor only forwards the fragment and message upward.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;


public final class FragmentFlaggedError extends FragmentException {
   public FragmentFlaggedError(Fragment fragment, String message) {
      super(fragment, message);
   }
}
