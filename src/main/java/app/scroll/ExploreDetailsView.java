package app.scroll;

/**
 * Two abstract methods, so this cannot be implemented with a lambda.
 */
public interface ExploreDetailsView {
    boolean checkIfIntercept(int i, float f);

    void onScrollY(float f, boolean z);
}
