/*
 * Mutable record of one promoted app over sixteen fields. Several setters are named differently
 * from their getters (setFactfile, setFeatured, setFlyer, setPlayStoreUrl, setPlayStoreStatus and
 * the setIn...List methods), so pair them by the field they write, not by name. getUrl and
 * getAppStoreUrl return the same field.
 */
package app.data;

/**
 * A cross-promotion app (cross_app row): its store links, the lists it is shown in and their
 * intervals.
 */
public class AppDetail {
    private int appId;
    private String appName;
    private String appLogoUrl;
    private String factfileUrl;
    private String featuredUrl;
    private String flyerUrl;
    private String appStoreUrl;
    private String playStoreLogoUrl;
    /**
     * Intervals are stored as given, with no range check; zero or negative values are kept.
     */
    private int factfileInterval;
    private int featuredInterval;
    private int flyerInterval;
    private boolean isFactfile;
    private boolean isFeatured;
    private boolean isFlyer;
    private boolean isMoreGames;
    private boolean isAppStatus;

    /**
     * Leaves every int at 0, every String null and every flag false, for rows filled setter by
     * setter.
     */
    public AppDetail() {
    }

    /**
     * Sets six fields; appLogoUrl, the factfile, featured and flyer URLs, the three intervals and
     * the factfile, featured and flyer flags keep their defaults.
     */
    public AppDetail(int appId, String appName, String appStoreUrl, boolean isMoreGames, String playStoreLogoUrl, boolean isAppStatus) {
        this.appId = appId;
        this.appName = appName;
        this.appStoreUrl = appStoreUrl;
        this.isMoreGames = isMoreGames;
        this.playStoreLogoUrl = playStoreLogoUrl;
        this.isAppStatus = isAppStatus;
    }

    public int getAppId() { return appId; }
    public void setAppId(int appId) { this.appId = appId; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getAppLogoUrl() { return appLogoUrl; }
    public void setAppLogoUrl(String appLogoUrl) { this.appLogoUrl = appLogoUrl; }
    public String getFactfileUrl() { return factfileUrl; }
    /**
     * Like setFeatured and setFlyer below, writes the URL field read by the matching get...Url
     * getter.
     */
    public void setFactfile(String factfileUrl) { this.factfileUrl = factfileUrl; }
    public String getFeaturedUrl() { return featuredUrl; }
    public void setFeatured(String featuredUrl) { this.featuredUrl = featuredUrl; }
    public String getFlyerUrl() { return flyerUrl; }
    public void setFlyer(String flyerUrl) { this.flyerUrl = flyerUrl; }
    public String getAppStoreUrl() { return appStoreUrl; }
    /**
     * Writes appStoreUrl, so the value comes back from both getAppStoreUrl and getUrl.
     */
    public void setPlayStoreUrl(String appStoreUrl) { this.appStoreUrl = appStoreUrl; }
    /** The link a tap opens: the store page. */
    public String getUrl() { return appStoreUrl; }
    public String getPlayStoreLogoUrl() { return playStoreLogoUrl; }
    public void setPlayStoreLogoUrl(String playStoreLogoUrl) { this.playStoreLogoUrl = playStoreLogoUrl; }
    public int getFactfileInterval() { return factfileInterval; }
    public void setFactfileInterval(int factfileInterval) { this.factfileInterval = factfileInterval; }
    public int getFeaturedInterval() { return featuredInterval; }
    public void setFeaturedInterval(int featuredInterval) { this.featuredInterval = featuredInterval; }
    public int getFlyerInterval() { return flyerInterval; }
    public void setFlyerInterval(int flyerInterval) { this.flyerInterval = flyerInterval; }
    public boolean isAppStatus() { return isAppStatus; }
    /**
     * Writes isAppStatus, read back by isAppStatus().
     */
    public void setPlayStoreStatus(boolean isAppStatus) { this.isAppStatus = isAppStatus; }
    public boolean isFeatured() { return isFeatured; }
    /**
     * The setIn...List methods write the list flags read by isFeatured, isFactfile, isFlyer and
     * isMoreGames.
     */
    public void setInFeaturedList(boolean isFeatured) { this.isFeatured = isFeatured; }
    public boolean isFactfile() { return isFactfile; }
    public void setInFactfileList(boolean isFactfile) { this.isFactfile = isFactfile; }
    public boolean isFlyer() { return isFlyer; }
    public void setInFlyerList(boolean isFlyer) { this.isFlyer = isFlyer; }
    public boolean isMoreGames() { return isMoreGames; }
    public void setInMoreGamesList(boolean isMoreGames) { this.isMoreGames = isMoreGames; }
}
