package bottomnav

import androidx.annotation.IdRes
import app.bottomnav.BottomNavigationHost

/**
 * A tab screen that shows the bottom navigation bar with [navItemId] selected.
 */
interface BottomNavItem : BottomNavigationHost {
    @get:IdRes
    val navItemId: Int

    override val bottomNavItemId: Int
        get() = navItemId
}
