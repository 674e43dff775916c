/*
 * Wraps one Application reference, which is fixed at construction and exposed as a public final
 * field.
 */
package app.send.flow;

import android.app.Application;

public final class ApplicationSwitchProvider {
    public final Application application;

    public ApplicationSwitchProvider(Application application) {
        this.application = application;
    }
}
