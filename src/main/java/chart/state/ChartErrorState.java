/*
 * A singleton error state whose contents match any ChartErrorState, not only the shared instance.
 */
package chart.state;

public final class ChartErrorState extends ChartState {

    public static final ChartErrorState INSTANCE = new ChartErrorState();

    @Override
    public final boolean areContentsTheSame(Object other) {
        return other == this || other instanceof ChartErrorState;
    }
}
