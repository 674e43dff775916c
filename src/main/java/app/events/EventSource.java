package app.events;

import android.app.Activity;

import androidx.fragment.app.v_2;

import handlers.KeyCellClickHandler;

import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Source of UI events that can be bound to an activity and observed with a click handler under a
 * lifecycle owner.
 */
public interface EventSource {

  /**
   * Returns the shared flow of events.
   */
  MutableSharedFlow events();

  /**
   * Attaches the event source to the given activity.
   */
  void attach(Activity activity);

  void observe(KeyCellClickHandler kCellClickHandler, v_2 lifecycleOwner);
}
