package app.data;

import android.content.Intent;

import app.stories.PeltedorData;
import com.fentavio.peltedor.PeltedorListener;
import com.fentavio.peltedor.PeltedorView;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

/**
 * Peltedor listener that also owns one bound view and exposes its actions, events and state as
 * flows.
 */
public interface PeltedorController extends PeltedorListener {
    void bindView(PeltedorView peltedorView);

    MutableSharedFlow<Intent> getActionFlow();

    MutableSharedFlow<Unit> getEventFlow();

    MutableStateFlow<PeltedorData> getStateFlow();

    PeltedorView getPeltedorView();

    boolean isLoaded();

    boolean isPaused();

    void release();

    /**
     * Together with isPaused, tracks the pause state of the bound view.
     */
    void setPaused(boolean paused);
}
