/*
 * Groups a bottom navigation's fragment, view model and selected item id with its view, initially
 * null.
 */
package io.lanrerex.android.presentation.base.bottomnavigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

class BottomNavigationPresenter(
    val fragment: Fragment,
    val viewModel: BottomNavigationViewModel,
    @IdRes val selectedId: Int,
) {
    var view: BottomNavigationView? = null
}
