package app.analytics2;

import io.lanrerex.android.presentation.ui.MainActivity;

/**
 * Context-available callback that runs injection for MainActivity once.
 */
public final class MainActivityContextListener implements e.b_2 {

    public final BaseHiltBindingActivity activity;

    public MainActivityContextListener(BaseHiltBindingActivity baseHiltActivity) {
        this.activity = baseHiltActivity;
    }

    @Override
    public final void a() {
        BaseHiltBindingActivity hiltActivity = this.activity;
        // Guard so that repeated callbacks do not inject twice.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            MainActivityInjector injector = (MainActivityInjector) hiltActivity.l();
            MainActivity mainActivity = (MainActivity) hiltActivity;
            injector.inject();
        }
    }
}
