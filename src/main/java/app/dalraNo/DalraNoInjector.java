/*
 * Injection contract that the fragment component is cast to so it can fill in a DalraNoDialog2.
 */
package app.dalraNo;

import io.lanrerex.android.presentation.ui.submitted.DalraNoDialog2;

public interface DalraNoInjector {

    void inject(DalraNoDialog2 fragment);
}
