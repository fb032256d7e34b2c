/*
 * Gives the home screen one fixed ad identifier per ad service; each call returns the same string.
 */
package unnamed;

/**
 * The ad units the home screen asks its ad services for.
 */
public class AdUnitIds {

    public static String fullScreenAdUnitId() {
        return "home-full-screen";
    }

    public static String facebookPlacementId() {
        return "home-interstitial";
    }
}
