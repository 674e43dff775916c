/*
 * Runnable with two behaviours chosen by kind. Kind 0 applies a conditional property to its app
 * when the property has a value and clears it when the value is null. If no metadata is found for
 * the app id, kind 0 does nothing. Kind 1 runs a Callable and reports the outcome to a
 * ResultHolder. A result completes the holder, an MlKitTaskException fails it unchanged, and any
 * other Exception is wrapped with an internal-error message first. Throwables that are not
 * Exceptions propagate without reaching the holder.
 */
package app.measurement2;

import java.util.concurrent.Callable;

import com.google.android.gms.common.internal.Preconditions;

public final class MlKitTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object context;

    public MlKitTaskRunnable(Callable callable, zf.ResultHolder resultHolder) {
        this.kind = 1;
        this.target = callable;
        this.context = resultHolder;
    }

    /**
     * Kind 0 puts the property in target and the service in context; run() casts by this layout.
     */
    public MlKitTaskRunnable(AppService appService, ConditionalProperty conditionalProperty) {
        this.kind = 0;
        this.target = conditionalProperty;
        this.context = appService;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object context = this.context;
        Object target = this.target;
        switch (kind) {
            case 0:
                AppService appService = (AppService) context;
                appService.measurement.checkInitialized();
                ConditionalProperty conditionalProperty = (ConditionalProperty) target;
                Object value = conditionalProperty.property.getValue();
                AppMeasurement appMeasurement = appService.measurement;
                appMeasurement.getClass();
                // A null value means removal, so the same property object either clears or applies
                // depending only on its value.
                if (value == null) {
                    Preconditions.checkNotNull(conditionalProperty.appId);
                    // A null app id fails the check above. An app id with no metadata falls
                    // through to the final break without applying or clearing anything.
                    AppMetadata appMetadata = appMeasurement.findAppMetadata(conditionalProperty.appId);
                    if (appMetadata != null) {
                        appMeasurement.clearConditionalProperty(conditionalProperty, appMetadata);
                        break;
                    }
                } else {
                    Preconditions.checkNotNull(conditionalProperty.appId);
                    AppMetadata appMetadata = appMeasurement.findAppMetadata(conditionalProperty.appId);
                    if (appMetadata != null) {
                        appMeasurement.applyConditionalProperty(conditionalProperty, appMetadata);
                        break;
                    }
                }
                break;
            default:
                Callable callable = (Callable) target;
                zf.ResultHolder resultHolder = (zf.ResultHolder) context;
                Object result;
                try {
                    result = callable.call();
                } catch (yk.MlKitTaskException e) {
                    resultHolder.fail(e);
                    return;
                } catch (Exception e) {
                    resultHolder.fail(new yk.MlKitTaskException("Internal error has occurred when executing ML Kit tasks", e));
                    return;
                }
                resultHolder.complete(result);
                break;
        }
    }
}
