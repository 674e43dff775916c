package app.di3;

import app.analytics2.LaunchActivityInjector;
import app.analytics2.MainActivityInjector;

/**
 * Declares the interfaces the activity component provides, including injection for the launch and
 * main activities.
 */
public abstract class ActivityComponentBase implements
    gp.a_2.a_3,
    hp.f_2.a_2,
    kp.a_2,
    LaunchActivityInjector,
    MainActivityInjector {
}
