/*
 * Holds one Application instance in a public final field that is set once by the constructor.
 */
package app.send.flow;

import android.app.Application;

public final class ApplicationProvider {
    public final Application application;

    public ApplicationProvider(Application application) {
        this.application = application;
    }
}
