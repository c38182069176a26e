// Stand-in for the StartApp SDK, not its code: holds the splash settings.
package com.startapp.sdk.ads.splash;

public class SplashConfig {

    private String appName;
    private int logo;
    private Theme theme;
    private MinSplashTime minSplashTime;
    private Orientation orientation;

    public enum Theme {
        DEEP_BLUE, SKY, ASHEN_SKY, BLAZE, GLOOMY, OCEAN
    }

    /**
     * Lacks REGULAR and SHORT, which StartApp has.
     */
    public enum MinSplashTime {
        LONG
    }

    /**
     * Lacks PORTRAIT and LANDSCAPE, which StartApp has.
     */
    public enum Orientation {
        AUTO
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setMinSplashTime(MinSplashTime minSplashTime) {
        this.minSplashTime = minSplashTime;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        return appName + ", logo " + logo + ", " + theme + ", " + minSplashTime + ", " + orientation;
    }
}
