package app.soldemex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import io.lanrerex.android.brileria.model.SoldeMexArgs
import io.lanrerex.android.data.model.buy.FiatCurrencyMetadataEntity

/**
 * The fiat currency picker: the currency chosen so far and the ones to choose from, as opened
 * with "args" (ToSoldeMexAction).
 */
class SoldeMexViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val args = requireNotNull(savedStateHandle.get<SoldeMexArgs>("args")) { "Required argument \"args\" is missing" }

    val selection = MutableLiveData<Pair<FiatCurrencyMetadataEntity, List<FiatCurrencyMetadataEntity>>>(
        args.selectedFiat to args.fiats.toList()
    )
}
