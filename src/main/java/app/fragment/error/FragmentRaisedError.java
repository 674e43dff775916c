/*
 * Another final FragmentException subtype whose constructor just passes fragment and message
 * along.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;


public final class FragmentRaisedError extends FragmentException {
   public FragmentRaisedError(Fragment fragment, String message) {
      super(fragment, message);
   }
}
