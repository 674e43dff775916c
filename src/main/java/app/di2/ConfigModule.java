/*
 * Returns a new AppUpdateRepository; the AppModule argument is only null-checked.
 */
package app.di2;


public final class ConfigModule {
    public static AppUpdateRepository provide(AppModule instance) {
        instance.getClass();
        return new AppUpdateRepository();
    }
}
