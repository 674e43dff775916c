package app.data;

import com.fentavio.peltedor.PeltedorListener;
import com.fentavio.peltedor.PeltedorView;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Peltedor listener that also owns one bound view and exposes its actions, events and state as
 * flows.
 */
public interface PeltedorController extends PeltedorListener {
    void bindView(PeltedorView peltedorView);

    MutableSharedFlow getActionFlow();

    MutableSharedFlow getEventFlow();

    MutableStateFlow getStateFlow();

    PeltedorView getPeltedorView();

    boolean isLoaded();

    boolean isPaused();

    void release();

    /**
     * Together with isPaused, tracks the pause state of the bound view.
     */
    void setPaused(boolean paused);
}
