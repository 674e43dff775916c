package app.settings3

import app.appearance.AppTheme
import io.lanrerex.android.data.entities.ChartInterval
import kotlinx.coroutines.flow.StateFlow

/**
 * Appearance settings: theme, hidden balances, video sound and the token chart interval.
 */
interface AppearanceSettingsRepository {
    val themeFlow: StateFlow<AppTheme>

    val isHideBalancesByFlip: Boolean

    val hideBalancesFlow: StateFlow<Boolean>

    val hideBalancesOnStartFlow: StateFlow<Boolean>

    val isHideBalancesOnStart: Boolean

    val isBradeRexDialogShowingForbidden: Boolean

    var isVideoPlayerSoundOn: Boolean

    var tokenDetailsChartInterval: ChartInterval

    var appTheme: AppTheme

    fun setBradeRexByFlip(isHideBalances: Boolean)

    fun setHideBalancesOnStart(isHideBalances: Boolean)

    fun emitHideBalancesOnStart(isHideBalances: Boolean)

    fun forbidBradeRexDialog()

    fun observeTheme(): StateFlow<AppTheme> = themeFlow

    fun saveTheme(theme: AppTheme) {
        appTheme = theme
    }

    fun isEmojiEnabled(): Boolean
}
