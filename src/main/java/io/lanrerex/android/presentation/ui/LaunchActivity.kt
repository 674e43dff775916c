/*
 * Entry activity that shows the splash screen and then picks one outcome from a fixed order of
 * checks. These are a blocked screen, a rooted-device screen, a broken-app screen, or a hand-off
 * to MainActivity. Only the hand-off finishes this activity.
 */
package io.lanrerex.android.presentation.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import ga.AppConfig
import app.analytics2.BaseHiltActivity
import io.lanrerex.android.R
import io.lanrerex.android.utils.NativeUtils
import javax.inject.Inject
import app.data.SecuritySettings
import app.data.AppReviewRepository
import appreset.AppResetDialog

class LaunchActivity : BaseHiltActivity() {

    @Inject
    lateinit var passCodeRepository: SecuritySettings

    @Inject
    lateinit var appReviewRepository: AppReviewRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen API must be installed before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        appReviewRepository.disconnect()

        val currentCode = passCodeRepository.pinLength
        passCodeRepository.pinType

        // A value of 10 or more shows the blocked layout, whose reset text opens the reset dialog.
        if (currentCode >= 10) {
            setContentView(R.layout.layout_app_blocked)
            findViewById<View>(R.id.resetText).setOnClickListener {
               start()
            }
        } else if(!AppConfig.isDebug && NativeUtils.nativeIsRooted()) {
            setContentView(R.layout.layout_device_rooted)
        } else if(!NativeUtils.nativeIsSignatureOk()) {
            setContentView(R.layout.layout_device_rooted)
            findViewById<TextView>(R.id.title).setText(R.string.app_broken_title)
            findViewById<TextView>(R.id.subtitle).setText(R.string.app_broken_subtitle)
        } else {
            val launchIntent = Intent(this, MainActivity::class.java)
            // A null or blank extra leaves the intent without data. If parsing throws, the data is
            // set to null instead of crashing.
            val action = intent.getStringExtra("action_deeplink")
            action?.let {
                if (it.isNotBlank()) {
                    launchIntent.data = runCatching{ Uri.parse(it) }.getOrNull()
                }
            }
            startActivity(launchIntent)
            // Finishing here keeps this activity out of the back stack once MainActivity is
            // started.
            finish()
        }
    }

    /**
     * Offers the app reset, the only way past the blocked screen: its reset clears all app data.
     */
    private fun start() {
        AppResetDialog().show(supportFragmentManager, null)
    }

}
