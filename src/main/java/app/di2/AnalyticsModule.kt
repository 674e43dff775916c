package app.di2

import android.content.Context
import io.lanrerex.android.analytics.CompositeAnalytics
import network.info.NetworkInfo2

object AnalyticsModule {
    fun provideAnalytics(
        context: Context,
        analyticsMetaInfoProvider: NetworkInfo2,
    ): CompositeAnalytics {
        // Analytics gets network info for event metadata.
        return CompositeAnalytics(context,
            analyticsMetaInfoProvider)
    }
}
