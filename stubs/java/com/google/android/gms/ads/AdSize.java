// Stand-in for the AdMob SDK, not its code: the banner sizes, by name.
package com.google.android.gms.ads;

/**
 * Sizes here carry only a name, with no width or height, and toString returns that name.
 */
public final class AdSize {

    public static final AdSize BANNER = new AdSize("BANNER");
    public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");
    public static final AdSize MEDIUM_RECTANGLE = new AdSize("MEDIUM_RECTANGLE");
    public static final AdSize LARGE_BANNER = new AdSize("LARGE_BANNER");
    public static final AdSize WIDE_SKYSCRAPER = new AdSize("WIDE_SKYSCRAPER");
    public static final AdSize FULL_BANNER = new AdSize("FULL_BANNER");
    public static final AdSize LEADERBOARD = new AdSize("LEADERBOARD");
    public static final AdSize FLUID = new AdSize("FLUID");
    public static final AdSize SEARCH = new AdSize("SEARCH");

    private final String name;

    private AdSize(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
