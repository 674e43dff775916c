/*
 * Sets up process-wide state before any screen runs. Android calls attachBaseContext before
 * onCreate: it wraps the context for locale, publishes the application as a global context and
 * loads the native libraries. onCreate then sets feature flags, logging, crash collection, the
 * shared clock, emoji support and wallet-connect, and starts background jobs. Push callbacks and
 * startup jobs run as coroutines on CoroutineScopes.mainScope and return before their work
 * finishes.
 */
package app.navigation3

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.emoji2.bundled.BundledEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.work.Configuration
import app.common.ext.AppGlobals
import app.events.EventSource
import app.log2.AndroidLogger
import app.log2.AppLogger
import app.log2.FileLogger
import app.preferences.PrecachedRepository
import app.settings3.AppSettingsRepository
import app.settings3.AppearanceSettingsRepository
import app.util4.CoroutineScopes
import app.util4.CrashReporter
import app.util4.FeatureFlags
import app.util4.KronosHolder
import app.util4.LocaleHelper
import app.walletconnect.request.WalletConnectRepository
import build.BuildInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lyft.kronos.KronosClock
import io.lanrerex.android.BuildConfig
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.utils.NativeUtils
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import notification.NotificationMessageRepository
import notification.NotificationRepository
import app.platform.PlatformType
import push.PushListener
import push.PushTokenStorage
import androidx.work.WorkerFactory
import selbenor.EnsFetchFactoryProvider
import selbenor.EnsFetcherFactory
import wallets.WalletsRepository

abstract class LanreRexApp : Application(), Configuration.Provider, PushListener, EnsFetchFactoryProvider {
    /**
     * Built on each read; if WorkManager reads it before workerFactory is injected, it throws,
     * since that field is lateinit.
     */
    override val workManagerConfiguration: Configuration
        get() =
            Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()

    @Inject
    lateinit var appearanceSettingsRepository: AppearanceSettingsRepository

    @Inject
    lateinit var walletRepository: WalletsRepository

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var workerFactory: WorkerFactory

    @Inject
    lateinit var notificationMessageRepository: NotificationMessageRepository

    @Inject
    lateinit var pushTokenStorage: PushTokenStorage

    @Inject
    lateinit var networkStatusMonitor: EventSource

    @Inject
    lateinit var ensFetchFact: EnsFetcherFactory

    @Inject
    lateinit var kronosClock: KronosClock

    @Inject
    lateinit var wc2Repository: WalletConnectRepository

    @Inject
    lateinit var precachedRepository: Set<@JvmSuppressWildcards PrecachedRepository>

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var preferencesRepository: AppSettingsRepository

    companion object {
        /**
         * Set in attachBaseContext; reading it any earlier throws because it is lateinit.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }

    override fun provideEnsFetchFactory(): EnsFetcherFactory {
        return ensFetchFact
    }

    override fun onNewToken(
        platformType: PlatformType,
        token: String,
    ) {
        // Saving runs in a launched coroutine, so this returns before the token is stored.
        CoroutineScopes.mainScope.launch {
                pushTokenStorage.savePushToken(platformType, token)
            }
     }

    override fun onMessageReceived(data: Map<String, String>) {
        // As with onNewToken, the message map is handed to a coroutine and this returns at once.
        CoroutineScopes.mainScope.launch {
                notificationMessageRepository.handleMessage(data)
            }
    }

    override fun onCreate() {
        super.onCreate()

        // The lambda reads the repository only when it is invoked, not here.
        FeatureFlags.defaultProvider = {
            appearanceSettingsRepository.isEmojiEnabled()
        }
        FeatureFlags.releaseFlag = BuildInfo.releaseFlag
        FeatureFlags.debugFlag = BuildConfig.DEBUG

        val logFileName = BuildInfo.logFileName
        val logFileLimit = BuildInfo.logFileLimit

        // Log to logcat and to a file under filesDir/l
        val androidLogger = AndroidLogger()
        // Loggers are added in order: logcat first, then the file logger, which is also assigned
        // to AppLogger.fileLogger.
        androidLogger.enabled = true
        AppLogger.loggers.add(androidLogger)
        val logDir = File(filesDir, "l")
        // The directory is created before FileLogger is built, so the logger is given a directory
        // that exists.
        if (!logDir.exists()) logDir.mkdirs()
        val fileLogger = FileLogger(logDir, logFileName, logFileLimit)
        AppLogger.fileLogger = fileLogger
        fileLogger.flushOnWrite = true
        AppLogger.loggers.add(fileLogger)

        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true

        KronosHolder.kronosClock = kronosClock

        // The backup directory is emptied on every start. It is created if missing, then each
        // entry, subdirectories included, is deleted; if listFiles returns null, nothing is
        // deleted.
        val backupDir = File(filesDir, "backup")
        if (!backupDir.exists()) backupDir.mkdirs()
        backupDir.listFiles()?.let { files ->
            for (file in files) {
                file.deleteRecursively()
            }
        }

        val emojiConfig: EmojiCompat.Config = BundledEmojiCompatConfig(this)
        // The callback is registered before init, so it is in place when initialization completes.
        emojiConfig.registerInitCallback(EmojiInitListener())
        EmojiCompat.init(emojiConfig)

        wc2Repository.initialize(this)

        // Each PrecachedRepository initializes in parallel on IO; a failure in one is reported
        // and does not cancel the others, since runCatching stops it reaching awaitAll.
        CoroutineScopes.mainScope.launch(Dispatchers.IO) {
            // An empty set gives an empty list, and awaitAll then returns at once.
            precachedRepository.map {
                async {
                    runCatching {
                        it.initialize()
                    }
                        .onFailure {
                            CrashReporter.logThrowable(null, it)
                        }
                }
            }
                .awaitAll()
        }

        // Errors here go to CoroutineScopes.exceptionHandler rather than to a runCatching block.
        CoroutineScopes.mainScope.launch(Dispatchers.IO + CoroutineScopes.exceptionHandler) {
            notificationRepository.fetchNotificationId()
        }
    }

    override fun attachBaseContext(base: Context) {
        // The base is wrapped before super, so resources resolve against the context LocaleHelper
        // returns. The globals below are set after super, once the context is attached.
        super.attachBaseContext(LocaleHelper.wrapContext(base))
        NativeUtils.context = this
        AppGlobals.ctx = this
        appContext = this

        // Loaded here, before onCreate, so native calls made during startup can find them; a
        // missing library throws UnsatisfiedLinkError and the launch fails.
        System.loadLibrary("utils")
        System.loadLibrary("TrustWalletCore")
        System.loadLibrary("graphics")
    }
}
