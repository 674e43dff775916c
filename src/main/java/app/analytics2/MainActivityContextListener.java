/*
 * Injects MainActivity through the generated component, cast to MainActivityInjector, the first
 * time the activity's context becomes available.
 */
package app.analytics2;

import io.lanrerex.android.presentation.ui.MainActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityContextListener implements OnContextAvailableListener {

    public final BaseHiltBindingActivity activity;

    public MainActivityContextListener(BaseHiltBindingActivity baseHiltActivity) {
        this.activity = baseHiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseHiltBindingActivity hiltActivity = this.activity;
        // The injected flag lives on the activity, so a second availability callback finds it true
        // and does not inject again.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            MainActivityInjector injector = (MainActivityInjector) hiltActivity.generatedComponent();
            MainActivity mainActivity = (MainActivity) hiltActivity;
            injector.inject();
        }
    }
}
