/*
 * Packs two unrelated callables into one class, and the constructor used sets kind to pick one.
 * Kind 0 returns the app instance id only when analytics storage consent is granted twice: by the
 * consent stored for the app id and by the consent string carried in the metadata. If either check
 * denies it, the call logs at verbose level and returns null. Kind 1 runs a detector on its input
 * inside a trace section. The section is closed whether processing returns or throws.
 */
package app.measurement2;

import java.util.HashMap;
import java.util.concurrent.Callable;

import com.google.android.gms.common.internal.Preconditions;

public final class AppInstanceIdCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object context;

    /**
     * Kind 1 puts the executor in target and the input in context, the reverse of the other
     * constructor's layout; call() casts by this layout.
     */
    public AppInstanceIdCallable(kl.DetectorExecutor detectorExecutor, jl.DetectorInput detectorInput) {
        this.kind = 1;
        this.target = detectorExecutor;
        this.context = detectorInput;
    }

    /**
     * Kind 0 puts the metadata in target and the measurement object in context; swapping them
     * would make the casts in call() throw ClassCastException.
     */
    public AppInstanceIdCallable(AppMeasurement appMeasurement, AppMetadata appMetadata) {
        this.kind = 0;
        this.target = appMetadata;
        this.context = appMeasurement;
    }

    @Override
    public final Object call() throws yk.MlKitTaskException {
        int kind = this.kind;
        Object context = this.context;
        Object target = this.target;
        switch (kind) {
            case 0:
                AppMeasurement appMeasurement = (AppMeasurement) context;
                AppMetadata appMetadata = (AppMetadata) target;
                // A null app id fails here, before any consent lookup.
                Preconditions.checkNotNull(appMetadata.appId);
                // The stored consent is checked first, then the consent string parsed from the
                // metadata; a denial at either step returns null rather than throwing.
                if (appMeasurement.getConsent(appMetadata.appId).isGranted(ConsentPolicy.ConsentType.ANALYTICS_STORAGE)) {
                    ConsentPolicy consentPolicy = ConsentPolicy.fromString(100, appMetadata.consentString);
                    if (consentPolicy.isGranted(ConsentPolicy.ConsentType.ANALYTICS_STORAGE)) {
                        return appMeasurement.resolveAppInfo(appMetadata).appInstanceId();
                    }
                    appMeasurement.logger().verbose.log("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                appMeasurement.logger().verbose.log("Analytics storage consent denied. Returning null app instance id");
                return null;
            default:
                kl.DetectorExecutor detectorExecutor = (kl.DetectorExecutor) target;
                jl.DetectorInput detectorInput = (jl.DetectorInput) context;
                detectorExecutor.getClass();
                HashMap sections = qf.TraceSection.SECTIONS;
                qf.TraceConfig.load();
                int level = qf.TraceDefaults.level;
                qf.TraceConfig.load();
                qf.TraceSection traceSection;
                if (!Boolean.parseBoolean("")) {
                    traceSection = qf.NoOpTraceSection.INSTANCE;
                } else {
                    HashMap map = qf.TraceSection.SECTIONS;
                    if (map.get("detectorTaskWithResource#run") == null) {
                        map.put("detectorTaskWithResource#run", new qf.TraceSection("detectorTaskWithResource#run"));
                    }
                    traceSection = (qf.TraceSection) map.get("detectorTaskWithResource#run");
                }
                // The section is started before processing and closed on both the success and the
                // failure path below.
                traceSection.start();
                Object result;
                try {
                    result = detectorExecutor.detector.process(detectorInput);
                } catch (Throwable th) {
                    // If closing also fails after processing threw, the close error is attached to
                    // the processing error as suppressed through reflection. Reflection failures
                    // are ignored, and the processing error is always the one rethrown.
                    try {
                        traceSection.close();
                    } catch (Throwable closeError) {
                        try {
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, closeError);
                        } catch (Exception ignored) {
                        }
                    }
                    throw th;
                }
                // On success the section is closed before the result is returned, so a failure
                // here reaches the caller instead of the result.
                traceSection.close();
                return result;
        }
    }
}
