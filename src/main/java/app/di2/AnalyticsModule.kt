package app.di2

import android.content.Context
import app.http.ResponseHandlerDelegate
import io.lanrerex.android.analytics.CompositeAnalytics
import network.info.NetworkInfo2

object AnalyticsModule : lp.c_2 {
    fun provideAnalytics(
        context: Context,
        analyticsMetaInfoProvider: NetworkInfo2,
        responseHandlerDelegate: ResponseHandlerDelegate,
    ): CompositeAnalytics {
        // Analytics gets network info for event metadata and the response handler for request
        // outcomes.
        return CompositeAnalytics(context,
            analyticsMetaInfoProvider,
            responseHandlerDelegate)
    }
}
