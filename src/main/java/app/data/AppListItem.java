package app.data;

/**
 * An app of the cross-promotion lists (cross_app_used row, or an entry of the app_list mapping).
 */
public class AppListItem {
    private int appId;
    private String appName;
    private String appStoreUrl;

    public AppListItem(int appId, String appName, String appStoreUrl) {
        this.appId = appId;
        this.appName = appName;
        this.appStoreUrl = appStoreUrl;
    }

    public int getAppId() {
        return appId;
    }
}
