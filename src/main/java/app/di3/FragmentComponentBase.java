package app.di3;

/**
 * Fragment-level scope; it implements only two interfaces.
 */
public abstract class FragmentComponentBase implements
    gp.b_2.c_2,
    kp.a_2 {
}
