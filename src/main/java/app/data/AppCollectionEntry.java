/*
 * Immutable holder for one app entry whose toMap writes its four values under snake_case keys.
 */
package app.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The document user_detail/{uid}/app_collection/{appId}: the app's keys for this user.
 */
public class AppCollectionEntry {
    private final String appId;
    private final String apiKey;
    private final String facebookAppId;
    /**
     * Kept as a plain Object and put into the map unchanged.
     */
    private final Object updatedAt;

    public AppCollectionEntry(String appId, String apiKey, String facebookAppId, Object updatedAt) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.facebookAppId = facebookAppId;
        this.updatedAt = updatedAt;
    }

    /**
     * Builds a new HashMap on each call; null fields go in as null values, which HashMap allows.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("api_key", apiKey);
        map.put("facebook_app_id", facebookAppId);
        map.put("updated_at", updatedAt);
        return map;
    }
}
