/*
 * Completes a pending detection request for a BarcodeModuleLoader. It tags the request's component
 * holder with the event type, then fills a ConfigBuilder from loader fields, the cached system
 * locales and the request's options. It stores that builder on the request and hands the request
 * to the loader's client factory. The request must be a ResultHolder, since run casts it before
 * use. The language tag list is a static field on BarcodeModuleLoader guarded by that class's
 * lock, so every task reads the same list once it is built.
 */
package app.parcel;

import android.content.res.Resources;

import java.util.Locale;

import common.SharedValue;
import common.StringChecks;
import locale.LocaleConfig;
import locale.LocaleSet;
import tasks.SharedValues;

public final class DetectionTask implements Runnable {
    public final BarcodeModuleLoader detector;
    public final CallbackResult request;
    public final DetectionEventType eventType;
    public final String sessionId;

    public DetectionTask(BarcodeModuleLoader barcodeModuleLoader, CallbackResult callbackResult, DetectionEventType detectionEventType, String str) {
        this.detector = barcodeModuleLoader;
        this.request = callbackResult;
        this.eventType = detectionEventType;
        this.sessionId = str;
    }

    @Override
    public final void run() {
        String str;
        BarcodeModuleLoader barcodeModuleLoader = this.detector;
        CallbackResult callbackResult = this.request;
        DetectionEventType detectionEventType = this.eventType;
        String str2 = this.sessionId;
        barcodeModuleLoader.getClass();
        ResultHolder resultHolder = (ResultHolder) callbackResult;
        ComponentHolder componentHolder = resultHolder.componentHolder;
        componentHolder.frameFormat = detectionEventType;
        SettingsSnapshot settingsSnapshot = componentHolder.detectorOptions;
        // The url falls back to "NA" when there are no detector options and also when their url is
        // null or empty; only a non-empty url goes through StringChecks.check.
        if (settingsSnapshot != null) {
            str = settingsSnapshot.url;
            int init = StringSupport.INIT;
            if (str != null && !str.isEmpty()) {
                StringChecks.check(str);
            } else {
                str = "NA";
            }
        } else {
            str = "NA";
        }
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.packageName = barcodeModuleLoader.packageName;
        configBuilder.appVersion = barcodeModuleLoader.appVersion;
        ImmutableObjectArray languageTags;
        // The system language tags are collected once and shared by all loaders.
        synchronized (BarcodeModuleLoader.class) {
            languageTags = BarcodeModuleLoader.languageTags;
            if (languageTags == null) {
                LocaleSet localeSet = LocaleConfig.localesOf(Resources.getSystem().getConfiguration());
                ImmutableArrayBuilder builder = new ImmutableArrayBuilder();
                // Each system locale becomes a language tag such as en-US, kept in the order the
                // system configuration lists them.
                for (int i = 0; i < localeSet.locales.size(); i++) {
                    Locale locale = localeSet.locales.get(i);
                    SharedValue sharedValue = SharedValues.DEFAULT;
                    builder.add(locale.toLanguageTag());
                }
                languageTags = builder.build();
                BarcodeModuleLoader.languageTags = languageTags;
            }
        }
        configBuilder.locales = languageTags;
        configBuilder.enabled = Boolean.TRUE;
        configBuilder.url = str;
        configBuilder.sessionId = str2;
        // A value in fallbackTask takes precedence; the data source is asked for its version only
        // when fallbackTask is empty.
        configBuilder.version = barcodeModuleLoader.fallbackTask.isPresent() ? (String) barcodeModuleLoader.fallbackTask.get() : barcodeModuleLoader.dataSource.getVersion();
        Integer num = 10;
        configBuilder.priority = num.intValue();
        configBuilder.dynamiteVersion = barcodeModuleLoader.dynamiteVersion;
        // The config is attached before send, so the client factory receives the request with its
        // config already set.
        resultHolder.config = configBuilder;
        barcodeModuleLoader.clientFactory.send(callbackResult);
    }
}
