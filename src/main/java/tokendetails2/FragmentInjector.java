/*
 * The injection entry point that BaseHiltFragment casts its generated component to on the first
 * attach.
 */
package tokendetails2;

import io.lanrerex.android.feature.token_details.impl.presentation.details.TokenDetailsFragment;

public interface FragmentInjector {

    void inject(TokenDetailsFragment owner);

}
