/*
 * Query callback that ignores every query and its bind arguments.
 */
package app.room;

import java.util.List;

import androidx.room.RoomDatabase.QueryCallback;

public final class NoOpRoomListener implements QueryCallback {
    public void onQuery(String query, List<? extends Object> bindArgs) {
    }
}
