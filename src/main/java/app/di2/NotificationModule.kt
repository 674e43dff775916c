/*
 * Looks up the system notification manager by its service name and casts it.
 */
package app.di2

import android.app.NotificationManager
import android.content.Context

object NotificationModule {
    fun provideNotificationManager(context: Context): NotificationManager {
        return context.getSystemService("notification") as NotificationManager
    }
}
