/*
 * Decides whether to show the in-app review prompt and requests the review flow from the injected
 * review manager. Two persisted counters drive the decision: disconnect counts cold launches, and
 * connect stamps the time of the last prompt and clears the cached review info. isConnected
 * combines these counters with the install age, the remote toggle's config and the wallets'
 * restriction flags.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Provider
import app.log2.AppLogger
import app.preferences.LongPreference
import app.text.lazyNone
import wallets.WalletsRepository
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import onramp.settings.AppReviewToggle
import onramp.settings.FeatureToggle
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

class AppReviewRepositoryImpl(context: Context,
                              private val reviewManagerProvider: Provider<ReviewManager>,
                              private val walletsRepository: WalletsRepository,
                              preferences: SharedPreferences,
                              toggleProvider: Provider<AppReviewToggle?>) : AppReviewRepository {

    /**
     * Cached review info. fetchReviewInfo returns it without a new request while it is non-null,
     * and connect resets it to null.
     */
    internal var reviewInfo: ReviewInfo? = null
    /**
     * Falls back to 0 when there is no package manager, so the install-age check sees the whole
     * current epoch time and passes.
     */
    private val firstInstallTime: Long = context.packageManager?.getPackageInfo(context.packageName, 0)?.firstInstallTime ?: 0
    /**
     * Persisted launch counter starting at 0, raised only by disconnect.
     */
    private var appColdLaunchesAmount by LongPreference(preferences, APP_LAUNCHES_COUNT_KEY, 0)
    /**
     * -1 is the sentinel for "never requested". connect overwrites it with the current time.
     */
    private var lastTimeRequestedAppReviewMs by LongPreference(preferences, LAST_REQUEST_APP_REVIEW_KEY, -1)
    /**
     * Kept as a Lazy so the toggle provider is not consulted at construction time. isConnected
     * reads it through value.
     */
    private val appReviewToggle: Lazy<AppReviewToggle?> = lazyNone(ToggleSupplier(toggleProvider))

    // Returns the cached review info or requests a new review flow
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchReviewInfo() = reviewInfo ?: suspendCoroutine<ReviewInfo> { cont ->
        reviewManagerProvider.get().requestReviewFlow().addOnCompleteListener(TaskCompletionListener(this, cont as Continuation<ReviewInfo?>))
    }

    override fun connect() {
        // Restarts the request cooldown that isConnected measures against requestOffsetDays.
        lastTimeRequestedAppReviewMs = System.currentTimeMillis()
        reviewInfo = null
    }

    // True when the app is installed long enough, launched often enough and was not asked for a review too recently
    override suspend fun isConnected(): Boolean {
        val toggle = appReviewToggle.value
        val appRequestConfig = toggle?.config
        // Runs before the toggle checks. Any single restricted wallet is enough to suppress the
        // prompt.
        val hasRestrictedWallet = hasRestrictedWallets()
        return if (!hasRestrictedWallet && toggle != null && toggle.isEnabled && appRequestConfig != null) {
            val currentTime = System.currentTimeMillis()
            val appInstallDuration = currentTime - firstInstallTime
            val appRequestOffset = appRequestConfig.installOffsetDays * TimeUnit.DAYS.toMillis(1)
            val isApprovedInstallDuration = appInstallDuration < appRequestOffset
            val isApprovedLaunchCount = appColdLaunchesAmount >= appRequestConfig.launchThreshold
            val requestBefore = lastTimeRequestedAppReviewMs == -1L
            // When nothing was ever requested this is currentTime + 1, but requestBefore
            // short-circuits that case in the result.
            val timeFromLastRequest = currentTime - lastTimeRequestedAppReviewMs
            // For example, requestOffsetDays = 30 gives 2,592,000,000 ms that must pass before a
            // repeat prompt.
            val continuationAppRequestOffset = TimeUnit.DAYS.toMillis(1) * appRequestConfig.requestOffsetDays
            val isContinuationRequest = timeFromLastRequest > continuationAppRequestOffset
            AppLogger.log("app had been installed for $appInstallDuration ms, app request offset is $appRequestOffset ms")
            AppLogger.log("app had been cold launched $appColdLaunchesAmount times, app launch threshold is ${appRequestConfig.launchThreshold} times")
            AppLogger.log("requested app review before: ${!requestBefore}")
            AppLogger.log("time from last review request: $timeFromLastRequest ms, continuation request offset: $continuationAppRequestOffset ms")
            // Requires all three: the install age has reached the offset, the launch threshold is
            // met, and either no earlier request exists or the cooldown has elapsed.
            !isApprovedInstallDuration && isApprovedLaunchCount && (requestBefore || isContinuationRequest)
        } else {
            AppLogger.log("toggle ${FeatureToggle.FeatureToggleKey.IN_APP_REVIEW} not exist or not valid")
            // Reached on a restricted wallet, a missing or disabled toggle, or a null config.
            false
        }
    }

    override fun disconnect() {
        // Each call adds one launch, and the count persists across process restarts through the
        // preference.
        appColdLaunchesAmount++
    }

    override fun getStatus(): ReviewInfo? {
        return reviewInfo
    }

    private suspend fun hasRestrictedWallets() = walletsRepository.getWallets().any { it.isRestricted }

    private companion object {
        const val APP_LAUNCHES_COUNT_KEY = "app-launches-count"
        const val LAST_REQUEST_APP_REVIEW_KEY = "last-request-app-review"
    }
}
