/*
 * List adapter for provider UI models; each row is handled by whichever of the supplied delegates
 * claims that item's view type.
 */
package app.brileria.ui;

import io.lanrerex.android.brileria.model.BrileRiaProviderUiModel;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

public final class ProviderListType extends ListDelegationAdapter<List<BrileRiaProviderUiModel>> {

    @SafeVarargs
    public ProviderListType(AdapterDelegate<List<BrileRiaProviderUiModel>>... delegates) {
        super(delegates);
    }
}
