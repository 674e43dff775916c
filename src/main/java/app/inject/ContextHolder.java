/*
 * Holds the application as a Context for ContextProvider and ApplicationProvider to read.
 */
package app.inject;

import android.content.Context;

import app.di3.BaseApplication;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(BaseApplication application) {
        this.context = application;
    }
}
