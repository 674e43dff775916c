/*
 * Stores appearance settings in one SharedPreferences through property delegates. The theme and
 * the two hide-balances values are copied into MutableStateFlows when the store is built. After
 * that, each setter writes the preference and then pushes the new value to its flow with tryEmit,
 * which always succeeds on a MutableStateFlow. Several public properties have private setters and
 * can be changed only through the set or forbid methods.
 */
package app.settings5

import android.content.SharedPreferences
import app.appearance.AppTheme
import app.preferences.BooleanPreference
import app.preferences.EnumDefaultPreference
import app.settings3.AppearanceSettingsRepository
import io.lanrerex.android.data.entities.ChartInterval
import kotlinx.coroutines.flow.MutableStateFlow

class DisplaySettingsStore(
    preferences: SharedPreferences,
) : AppearanceSettingsRepository {
    private var _appTheme: AppTheme by EnumDefaultPreference(preferences, KEY_THEME, AppTheme.values())
    /**
     * Declared after _appTheme so that it starts with the stored theme.
     */
    override val themeFlow = MutableStateFlow(_appTheme)

    override var isHideBalancesByFlip: Boolean by BooleanPreference(
        preferences,
        KEY_HIDE_BALANCE_BY_FLIP,
        true,
    )
        /**
         * Can be changed only through setBradeRexByFlip.
         */
        private set

    private var _isHideBalancesOnStart: Boolean by BooleanPreference(
        preferences,
        KEY_HIDE_BALANCE_ON_START,
        false,
    )

    /**
     * Both this flow and hideBalancesOnStartFlow start from the same stored value.
     */
    override val hideBalancesFlow = MutableStateFlow(_isHideBalancesOnStart)

    override val hideBalancesOnStartFlow = MutableStateFlow(_isHideBalancesOnStart)

    /**
     * Reads the flow rather than the preference, so a value pushed by emitHideBalancesOnStart
     * shows up here even though it was never saved.
     */
    override val isHideBalancesOnStart: Boolean
        get() = hideBalancesOnStartFlow.value

    override var isBradeRexDialogShowingForbidden: Boolean by BooleanPreference(
        preferences,
        KEY_HIDE_BALANCE_SHOW_FORBIDDEN,
        false,
    )
        /**
         * Can be changed only through forbidBradeRexDialog, which sets it to true and nothing
         * else.
         */
        private set

    override var isVideoPlayerSoundOn: Boolean by BooleanPreference(preferences, KEY_VIDEO_PLAYER_SOUND_ON, true)

    override var tokenDetailsChartInterval by EnumDefaultPreference(
        preferences,
        key = KEY_TOKEN_DETAILS_CHART_INTERVAL,
        values = ChartInterval.values(),
        defaultValue = ChartInterval.DAY_30,
    )

    override var appTheme: AppTheme
        get() = _appTheme
        set(value) {
            _appTheme = value
            themeFlow.tryEmit(value)
        }

    override fun setBradeRexByFlip(isHideBalances: Boolean) {
        isHideBalancesByFlip = isHideBalances
    }

    override fun setHideBalancesOnStart(isHideBalances: Boolean) {
        this._isHideBalancesOnStart = isHideBalances
        // Persists the value, then updates both flows.
        hideBalancesFlow.tryEmit(isHideBalances)
        emitHideBalancesOnStart(isHideBalances)
    }

    override fun emitHideBalancesOnStart(isHideBalances: Boolean) {
        // Updates only the on-start flow. It neither persists the value nor touches
        // hideBalancesFlow.
        hideBalancesOnStartFlow.tryEmit(isHideBalances)
    }

    /**
     * A read-only val, so this store never writes the value.
     */
    private val emojiEnabled: Boolean by BooleanPreference(preferences, KEY_EMOJI_ENABLED, false, null)

    override fun isEmojiEnabled(): Boolean = emojiEnabled

    override fun forbidBradeRexDialog() {
        isBradeRexDialogShowingForbidden = true
    }

    companion object {
        private const val KEY_THEME = "theme"
        private const val KEY_EMOJI_ENABLED = "emoji_enabled"
        private const val KEY_HIDE_BALANCE_ON_START = "bradeRexOnStart"
        private const val KEY_HIDE_BALANCE_SHOW_FORBIDDEN = "bradeRexShowForbidden"
        private const val KEY_HIDE_BALANCE_BY_FLIP = "bradeRexByFlip"
        private const val KEY_VIDEO_PLAYER_SOUND_ON = "videoSoundOn"
        private const val KEY_TOKEN_DETAILS_CHART_INTERVAL = "tokenDetailsChartInterval"
    }
}
