package app.data

import app.security.SecurityFeature
import app.settings3.AppBuildRepository

/**
 * Badges for different settings.
 */
class SettingsBadges(
    private val appBuildRepository: AppBuildRepository,
    private val settingsBadgesRepository: SettingsBadgesRepository
) {

    /**
     * Each pair links a number with the feature whose badge it controls.
     */
    val badges: Array<Pair<Int, SecurityFeature>> = arrayOf(
        236 to SecurityFeature.NEW_BLOCK_SCREEN_DELAY_SETTING
    )

    /**
     * After an update, badges the features added in builds newer than the previous one; a first
     * install badges nothing.
     */
    operator fun invoke() {
        if (!appBuildRepository.isVersionChanged()) return
        val previousVersion = appBuildRepository.getPreviousVersion()
        val newFeatures = badges.filter { (build, _) -> build > previousVersion }.map { it.second }
        if (newFeatures.isNotEmpty()) settingsBadgesRepository.addPendingActions(newFeatures)
    }
}
