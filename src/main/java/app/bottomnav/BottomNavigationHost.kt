package app.bottomnav

import androidx.annotation.IdRes

/**
 * A screen that shows the bottom navigation bar (R.id.bottomNavigationView in its layout), with
 * [bottomNavItemId] selected.
 */
interface BottomNavigationHost {
    @get:IdRes
    val bottomNavItemId: Int

    fun isBottomNavHidden(): Boolean = false
}
