/*
 * Ignores whatever value it receives and returns config.j, so the next stage depends only on the
 * stored config.
 */
package app.camera2;

import app.tasks2.y_2;

public final class InitFutureMapper implements k0.a_2 {
    public final y_2 config;

    public InitFutureMapper(y_2 config) {
        this.config = config;
    }

    @Override
    public vh.b_2 apply(Object input) {
        return this.config.j;
    }
}
