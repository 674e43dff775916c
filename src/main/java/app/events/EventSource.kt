package app.events;

import android.app.Activity;


import app.appearance.AppTheme;

import kotlinx.coroutines.flow.MutableSharedFlow;
import androidx.fragment.app.FragmentActivity;

/**
 * Source of UI events that can be bound to an activity and observed with a click handler under a
 * lifecycle owner.
 */
public interface EventSource {

  /**
   * Returns the shared flow of events.
   */
  MutableSharedFlow<AppTheme> getEvents();

  /**
   * Attaches the event source to the given activity.
   */
  void attach(Activity activity);

  void observe(AppTheme theme, FragmentActivity owner);
}
