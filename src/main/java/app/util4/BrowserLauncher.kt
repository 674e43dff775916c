/*
 * Opens links in a Custom Tabs browser when one is installed and falls back to a plain ACTION_VIEW
 * launch otherwise. openCustomTab fills in the Custom Tabs extras by hand on one intent: the
 * session binder when customTabsSession is set, theme colors, close icon, animations and an
 * Accept-Language header. If no such browser exists or the start throws, openInBrowser is tried.
 * The explorer helpers build URLs from NetworkConfig and route them through openUrl.
 */
package app.util4

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import app.common.ext.getTintedDrawableNonNull
import app.common.ext.resolveThemeColor
import app.network.NetworkConfig
import app.theme2.ThemeTinter
import io.lanrerex.android.R
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.LocaleListCompat

/**
 * 封装了打开URL的功能
 */
@SuppressLint("QueryPermissionsNeeded")
object BrowserLauncher {

    /**
     * This service action is what marks a browser package as offering Custom Tabs.
     */
    private const val CUSTOM_TABS_SERVICE_ACTION = "android.support.customtabs.action.CustomTabsService"

    /**
     * When this is null the launch carries a null session binder and is not tied to any session.
     */
    var customTabsSession: CustomTabsSession? = null

    @JvmField
    var hasCustomTabs = false

    @JvmField
    var lastLaunchTime = 0L

    /**
     * The callback is created only on first access of value.
     */
    val sessionFactory = lazy { CustomTabsNavigationCallback() }

    private val connectionFactory = lazy { CustomTabsConnection() }

    val connection: CustomTabsConnection
        get() = connectionFactory.value

    // Browsers that can handle web links and also provide a Custom Tabs service
    fun queryCustomTabsPackages(context: Context): ArrayList<ResolveInfo> {
        // A fixed http URL is used only as a probe; MATCH_ALL lists every browser, not just the
        // default one.
        val intent = Intent().setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE).setData(Uri.parse("http://www.google.com"))
        val activities = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        val packages = ArrayList<ResolveInfo>()
        for (info in activities) {
            val serviceIntent = Intent(CUSTOM_TABS_SERVICE_ACTION).setPackage(info.activityInfo.packageName)
            // Only browsers whose package also resolves the Custom Tabs service are kept.
            if (context.packageManager.resolveService(serviceIntent, 0) != null) {
                packages.add(info)
            }
        }
        return packages
    }

    fun openCustomTab(context: Context, url: Uri) {
        // A URI that cannot be normalized aborts silently without any fallback.
        val uri = normalizeUri(url) ?: return

        val packages = queryCustomTabsPackages(context)
        // An empty list skips straight to openInBrowser at the end.
        if (packages.isNotEmpty()) {
            // OR-ing in 0xFF000000 forces full alpha on the theme color.
            val toolbarColor = context.resolveThemeColor(R.attr.bg_main) or 0xFF000000.toInt()
            val navBarColor: Int? = toolbarColor
            val colorScheme = if (ThemeTinter.isLightTheme()) {
                1 // light
            } else {
                2 // dark
            }
            val customTabsSession = customTabsSession
            val intent = Intent(Intent.ACTION_VIEW)
            if (customTabsSession != null) {
                // A builder intent is built only to copy its target package, session binder and
                // session-id PendingIntent into the hand-made intent.
                val sessionIntent = CustomTabsIntent.Builder(customTabsSession).build().intent
                intent.setPackage(sessionIntent.`package`)
                val bundle = Bundle()
                bundle.putBinder("android.support.customtabs.extra.SESSION", sessionIntent.extras?.getBinder("android.support.customtabs.extra.SESSION"))
                val pendingIntent = sessionIntent.getParcelableExtra<PendingIntent>("android.support.customtabs.extra.SESSION_ID")
                if (pendingIntent != null) {
                    bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent)
                }
                intent.putExtras(bundle)
            }
            intent.putExtra(
                "android.support.customtabs.extra.CLOSE_BUTTON_ICON",
                context.getTintedDrawableNonNull(R.drawable.ic_arrow_back_24, null).toBitmap()
            )
            // Value 1 asks the browser to show the page title.
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
            intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true)
            if (colorScheme < 0 || colorScheme > 2) {
                throw IllegalArgumentException("Invalid value for the colorScheme argument")
            }
            intent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", colorScheme)
            val bundle = Bundle()
            if (toolbarColor != null) {
                bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
            }
            if (navBarColor != null) {
                bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", navBarColor)
            }
            // Zero resources mean no custom animation on entry; the exit bundle below also uses
            // zero.
            var options: ActivityOptions? = ActivityOptions.makeCustomAnimation(context, 0, 0)
            intent.putExtra(
                "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                ActivityOptionsCompat.makeCustomAnimation(context, 0, 0).toBundle()
            )
            // Without a session, a null binder is still stored under the session key so the
            // browser treats the launch as a Custom Tab.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                val extras = Bundle()
                extras.putBinder("android.support.customtabs.extra.SESSION", null)
                intent.putExtras(extras)
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            intent.putExtras(Bundle())
            // This merges the toolbar and navigation-bar colors prepared above.
            intent.putExtras(bundle)
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)

            // Make sure that the last requested locale is supplied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Takes the first locale of the adjusted default list; a null or empty tag skips
                // the header.
                val locale = LocaleListCompat.getAdjustedDefault()[0]?.toLanguageTag()
                if (!TextUtils.isEmpty(locale)) {
                    val sendHeadersExtra = if (intent.hasExtra("com.android.browser.headers")) {
                        intent.getBundleExtra("com.android.browser.headers")!!
                    } else {
                        Bundle()
                    }
                    // An Accept-Language header already supplied by the caller is kept.
                    if (!sendHeadersExtra.containsKey("Accept-Language")) {
                        // Only set ACCEPT_LANGUAGE header if not already present
                        sendHeadersExtra.putString("Accept-Language", locale)
                        intent.putExtra("com.android.browser.headers", sendHeadersExtra)
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                options = options ?: ActivityOptions.makeBasic()
                options.setShareIdentityEnabled(false)
            }
            val startBundle = options?.toBundle()
            // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Any exception, such as no handling activity, is swallowed so control falls through
            // to openInBrowser.
            try {
                intent.data = uri
                ContextCompat.startActivity(context, intent, startBundle)
                return
            } catch (e: Exception) {
            }
        }
        // Fall back to a default web browser.
        openInBrowser(context, uri)
    }

    fun openUrl(context: Context, url: String) {
        openCustomTab(context, Uri.parse(url))
    }

    fun openNetworkLink(context: Context, network: NetworkConfig, path: String?, address: String?) {
        // A null path returns without opening anything.
        val url = network.buildTokenUrl(path ?: return, address)
        openUrl(context, url)
    }

    fun openAddressUrl(context: Context, network: NetworkConfig, address: String) {
        val url = "${network.explorerUrl}/address/$address"
        openUrl(context, url)
    }

    /**
     * An Application context is never an Activity, so the launch always gets
     * FLAG_ACTIVITY_NEW_TASK.
     */
    fun openTransactionUrl(context: Application, network: NetworkConfig, txHash: String) {
        val url = transactionUrl(network, txHash)
        openUrl(context, url)
    }

    /**
     * This is the plain fallback: no browser or a launch error means nothing opens.
     */
    fun openInBrowser(context: Context, url: Uri) {
        val uri = normalizeUri(url) ?: return
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (context !is Activity) {
                intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // We just don't open anything if no browser is found.
        }
    }

    fun openInBrowser(context: ContextWrapper, url: String) {
        openInBrowser(context, Uri.parse(url))
    }

    private fun normalizeUri(url: Uri): Uri? {
        val scheme = url.scheme
        if (scheme != null && scheme.startsWith("http")) {
            return url
        }
        return try {
            Uri.parse("https://${url.toString().removePrefix(url.scheme ?: "")}")
        } catch (e: Exception) {
            // We just don't open anything if the url is not normalizable.
            null
        }
    }

    fun transactionUrl(network: NetworkConfig, txHash: String): String {
        return "${network.explorerUrl}/tx/$txHash"
    }
}
