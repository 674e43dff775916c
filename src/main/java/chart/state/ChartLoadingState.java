/*
 * A singleton loading state; areContentsTheSame is true for every ChartLoadingState instance.
 */
package chart.state;

public final class ChartLoadingState extends ChartState {

    public static final ChartLoadingState INSTANCE = new ChartLoadingState();

    @Override
    public final boolean areContentsTheSame(Object other) {
        return other == this || other instanceof ChartLoadingState;
    }

}
