/*
 * Callable that passes the held loader's moduleKey to xe.k_2.c.a and returns that call's result.
 */
package app.parcel;

import java.util.concurrent.Callable;

public final class ModuleLoadTask implements Callable {
    public final BarcodeModuleLoader loader;

    public ModuleLoadTask(BarcodeModuleLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object call() {
        BarcodeModuleLoader loader = this.loader;
        return xe.k_2.c.a(loader.moduleKey);
    }
}
