package fillsdata

import app.nav2.NavEventSink
import app.navigation3.HistoryDetailsAction
import fillssource.FillsSource
import io.lanrerex.android.feature.history.impl.details.HistoryDetailsArguments

/** Opens a fill's details on the history details screen, as a history row opens its event. */
class FillsSourceImpl(private val router: NavEventSink) : FillsSource {
    override fun openFill(chainId: Int, hash: String) {
        router.navigate(HistoryDetailsAction(HistoryDetailsArguments(chainId, hash)))
    }
}
