/*
 * Injects LaunchActivity through its generated Hilt component the first time the activity's
 * context becomes available.
 */
package app.analytics2;

import io.lanrerex.android.presentation.ui.LaunchActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class LaunchActivityContextListener implements OnContextAvailableListener
{
    public final BaseHiltActivity activity;

    public LaunchActivityContextListener(BaseHiltActivity baseHiltActivity)
    {
        this.activity = baseHiltActivity;
    }

    @Override
    public final void onContextAvailable(Context context)
    {
        BaseHiltActivity hiltActivity = this.activity;

        // The flag is set before injecting, so later callbacks skip. The cast at injection throws
        // ClassCastException if the activity is not a LaunchActivity.
        if (!hiltActivity.injected)
        {
            hiltActivity.injected = true;
            ((LaunchActivityInjector) hiltActivity.generatedComponent()).inject((LaunchActivity) hiltActivity);
        }
    }
}
