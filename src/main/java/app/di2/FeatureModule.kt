package app.di2

import app.data.FeatureToggleStore
import app.navigation2.AppFeatureFactory

object FeatureModule {
    fun provideFragmentHelper(): AppFeatureFactory {
        return AppFeatureFactory()
    }

    fun provideFeatureToggles(featureTogglesRepository: FeatureToggleStore): AssetPopupMenuController {
        // The popup menu controller is built from the feature toggle repository it reads.
        return AssetPopupMenuController(featureTogglesRepository)
    }
}
