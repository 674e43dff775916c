package io.lanrerex.android.presentation.base.bottomnavigation;


import app.base.BaseViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.LiveData;
import bottomnav.MenuState;

/**
 * Base for screens hosting the bottom navigation bar; subclasses supply the navigation stream.
 */
public abstract class BottomNavigationViewModel extends BaseViewModel implements BottomNavigationView.ItemClickListener {
    public abstract LiveData<MenuState> getNavigationLiveData();

    /**
     * Id of the selected tab's item; 0 until a tab screen selects its item.
     */
    public final MutableStateFlow<Integer> selectedTab = StateFlowKt.MutableStateFlow(0);
}
