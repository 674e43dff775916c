/*
 * Final FragmentRelationError subtype; the constructor only forwards fragment and message to it.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;


public final class FragmentRelationLookupError extends FragmentRelationError {
   public FragmentRelationLookupError(Fragment fragment, String message) {
      super(fragment, message);
   }
}
