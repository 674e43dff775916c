package app.di.factories;

import ui.f_2;
import ui.z_2;

/**
 * Factory for bl.c_2.a_2, built from the container's f lookup of al.a_2.
 */
public final class ResultBindingFactory implements f_2 {
    public static final ResultBindingFactory INSTANCE = new ResultBindingFactory();

    public ResultBindingFactory() {
    }

    @Override
    public final Object a(z_2 container) {
        return new bl.c_2.a_2(container.f(al.a_2.class));
    }
}
