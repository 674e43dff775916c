/*
 * Query variant of FragmentRelationError, adding nothing beyond passing fragment and message
 * upward.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;


public final class FragmentRelationQueryError extends FragmentRelationError {
   public FragmentRelationQueryError(Fragment fragment, String message) {
      super(fragment, message);
   }
}
