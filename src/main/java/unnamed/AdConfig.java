package unnamed;

/**
 * Ad settings read by the home screen.
 */
public class AdConfig {
    /** Whether the full-screen ads are requested at all. */
    public static boolean adsEnabled = true;
    /** Exactly "YES" shows the exit-ad screen on back. */
    public static String showExitAd = "NO";
    /** A StartApp id; when set, a StartApp ad is the fallback where no other ad became ready. */
    public static String startAppId = "";
}
