package io.lanrerex.android.presentation.base.bottomnavigation;


import app.base.BaseViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.LiveData;
import app.bottomnav.BottomNavState;

/**
 * Base for screens hosting the bottom navigation bar; subclasses supply the navigation stream.
 */
public abstract class BottomNavigationViewModel extends BaseViewModel implements BottomNavigationView.ItemClickListener {
    public abstract LiveData<BottomNavState> getNavigationLiveData();

    /**
     * Index of the selected tab, starting at 0 (the first tab).
     */
    public final MutableStateFlow<Integer> selectedTab = StateFlowKt.MutableStateFlow(0);
}
