package io.lanrerex.android

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di3.AppComponent
import app.di3.BaseApplication
import appreset.AppResetDialog
import io.lanrerex.android.presentation.ui.LaunchActivity
import io.lanrerex.android.presentation.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** S1 and S2: the start from the launcher, as a new user and after too many wrong passcodes. */
@RunWith(AppRunner::class)
class StartTest {

    @Test
    fun freshInstallOpensAddWalletEntryPoint() {
        AppUnderTest.install()
        val main = AppUnderTest.launch() as MainActivity
        val host = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        assertEquals(R.id.addWalletEntryPointScreen, host.navController.currentDestination?.id)
    }

    @Test
    fun tenWrongPasscodesShowBlockedScreenWhoseResetLeadsOn() {
        AppUnderTest.install()
        val component = (AppUnderTest.app as BaseApplication).generatedComponent() as AppComponent
        component.cryptoHolder10.get().pinLength = 10
        val launch = AppUnderTest.launch()
        assertTrue(launch is LaunchActivity)
        val reset = launch.findViewById<View>(R.id.resetText)
        assertEquals(View.VISIBLE, reset.visibility)
        reset.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (launch as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(dialog is AppResetDialog)
    }
}
