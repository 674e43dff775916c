package app.nav2;

import androidx.navigation.NavDirections;

/**
 * Takes navigation events from view models and hands them to whoever shows the screens.
 */
public interface NavEventSink {
   void dispatch(NavEvent event);

   /** MainActivity's name for {@link #dispatch}. */
   default void navigate(NavEvent event) {
      dispatch(event);
   }

   void popBack();

   void navigate(NavDirections directions);
}
