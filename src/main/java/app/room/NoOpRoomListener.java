package app.room;

import java.util.List;

import app.room.util.RoomQueryCallback;

/**
 * Ignores every query and its bind arguments.
 */
public final class NoOpRoomListener implements RoomQueryCallback {
    public void onQuery(String query, List<Object> bindArgs) {
    }
}
