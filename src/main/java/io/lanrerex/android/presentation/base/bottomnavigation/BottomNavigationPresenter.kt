package io.lanrerex.android.presentation.base.bottomnavigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

internal class BottomNavigationPresenter(
    private val fragment: Fragment,
    private val viewModel: BottomNavigationViewModel,
    @IdRes private val selectedId: Int,
) {
    /**
     * Assigned from outside and may be null, so callers must check it before use.
     */
    var view: BottomNavigationView? = null
}
