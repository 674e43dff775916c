/*
 * Supplies two unrelated objects: a fresh address-book navigator that needs no inputs, and a popup
 * menu controller over the feature toggle store.
 */
package app.di2

import app.data.FeatureToggleStore
import app.navigation2.AddressBookNavigatorImpl

object FeatureModule {
    fun provideFragmentHelper(): AddressBookNavigatorImpl {
        return AddressBookNavigatorImpl()
    }

    fun provideFeatureToggles(featureTogglesRepository: FeatureToggleStore): AssetPopupMenuController {
        return AssetPopupMenuController(featureTogglesRepository)
    }
}
