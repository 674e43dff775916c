package app.util4

import android.content.Intent
import app.language.Language

/**
 * Events implement UiMarker so they can travel through FlowBus. The object cases carry no data and
 * compare by identity.
 */
sealed class NavigationEvent : UiMarker {
    object Back : NavigationEvent()

    class SelectTab(val index: Int) : NavigationEvent()

    sealed class DialogResult : NavigationEvent() {
        object Confirmed : DialogResult()
        object Cancelled : DialogResult()
    }

    class OpenIntent(val intent: Intent) : NavigationEvent()

    class ChangeLanguage(val lang: Language) : NavigationEvent()

    /** The wallet card's watch-only chip: MainActivityViewModel opens the watch-only info. */
    object ReadonlyWalletInfo : NavigationEvent()

    /** The wallet card's restricted chip: MainActivityViewModel opens the restricted info. */
    object RestrictedWalletInfo : NavigationEvent()
}
