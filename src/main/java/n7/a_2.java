/*
 * Declares e, taking nothing, and c, taking a long and a float array.
 */
package n7;

public interface a_2
{
    void e();
    void c(long i, float[] dst);
}
