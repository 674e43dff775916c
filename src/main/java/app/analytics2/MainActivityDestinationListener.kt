/*
 * Watches MainActivity's navigation and tracks the Web3Catalog analytics event through the
 * navigation view model whenever the new destination is the Web3 catalog fragment.
 */
package app.analytics2

import android.os.Bundle
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.presentation.ui.MainActivity
import io.lanrerex.android.presentation.ui.web3.catalog.Web3CatalogFragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator

class MainActivityDestinationListener(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        activity.navigationViewModel.run {
            // A destination that is not a fragment destination yields a null class name, and any
            // other fragment matches no branch, so nothing is tracked for either.
            when ((destination as? FragmentNavigator.Destination)?.className) {
                Web3CatalogFragment::class.qualifiedName -> analytics.track(AnalyticsEvent.Web3Catalog)
            }
        }
    }
}
