package app.di3;

/**
 * Declares the interfaces the singleton component provides; SingletonComponent fills them in.
 */
public abstract class SingletonComponentBase implements
    dp.a_2,
    hp.a_2.a_3,
    hp.c_2.c_3,
    kp.a_2 {
}
