/*
 * Injection hook that takes a Metadata instance as its target.
 */
package app.injection;

import app.model.Metadata;

public interface PresenterInjector {
    void inject(Metadata target);
}
