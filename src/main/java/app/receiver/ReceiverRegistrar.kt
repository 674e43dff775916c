package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

object ReceiverRegistrar {

    /**
     * Registers [receiver] for system broadcasts matching [filter]; it is exported, as system
     * broadcasts come from outside the app.
     */
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }
}
