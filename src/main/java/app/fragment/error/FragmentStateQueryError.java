/*
 * Query-side FragmentStateError; it only hands fragment and message to its abstract parent.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;


public final class FragmentStateQueryError extends FragmentStateError {
   public FragmentStateQueryError(Fragment fragment, String message) {
      super(fragment, message);
   }
}
