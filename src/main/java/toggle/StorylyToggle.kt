package toggle

import javax.inject.Provider
import onramp.settings.FeatureToggle

/**
 * The remote toggle of the stories row (the Peltedor SDK); [get] gives the toggle as last fetched,
 * or null when none was fetched (stories stay off).
 */
interface StorylyToggle : Provider<FeatureToggle?>
