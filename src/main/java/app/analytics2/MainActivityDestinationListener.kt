package app.analytics2

import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.MainActivity
import io.lanrerex.android.presentation.ui.web3.catalog.Web3CatalogFragment

class MainActivityDestinationListener(private val activity: MainActivity) :
    g3.n_2.b_2 {
    override fun a(
        controller: g3.n_2,
        destination: g3.e0_2
    ) {
        activity.getNavigationViewModel().run {
            when (destination.I) {
                Web3CatalogFragment::class.qualifiedName -> analytics.log(AnalyticsEvent.Web3Catalog)
            }
        }
    }
}
