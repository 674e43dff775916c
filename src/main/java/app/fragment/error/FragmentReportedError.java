/*
 * Final FragmentException subtype with no fields, forwarding its fragment and message unchanged.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;


public final class FragmentReportedError extends FragmentException {
   public FragmentReportedError(Fragment fragment, String message) {
      super(fragment, message);
   }
}
