package app.brileria.ui;

import io.lanrerex.android.brileria.model.BrileRiaProviderUiModel;

import app.util.adapter.DelegationAdapter;

import java.util.List;

/**
 * Adapter whose items are a list of provider UI models.
 */
public final class ProviderListType extends DelegationAdapter<List<? extends BrileRiaProviderUiModel>> {
}
