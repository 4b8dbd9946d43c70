/*
 * Mutable bean filled through setters and flattened by toMap; entityId is the only field with a
 * getter, so the rest are read back only through the map.
 */
package app.data;

import java.util.HashMap;
import java.util.Map;

/**
 * A favourite as stored in Firestore (favourite_collection/entity_master_{id}).
 */
public class FavouriteEntity {
    private int entityId;
    private String appId;
    private String appName;
    private String entityImage;
    private String entityName;
    private String entityTableName;
    private int guestUser;

    /**
     * Ints start at 0 and strings at null until their setters run.
     */
    public FavouriteEntity() {
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setEntityImage(String entityImage) {
        this.entityImage = entityImage;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setEntityTableName(String entityTableName) {
        this.entityTableName = entityTableName;
    }

    /**
     * guestUser is an int flag, written to the map as an Integer.
     */
    public void setGuestUser(int guestUser) {
        this.guestUser = guestUser;
    }

    /** The keys are the ones the sync reads back (entity_id, app_id, app_name, ...). */
    public Map toMap() {
        // Builds a new HashMap on every call; unset strings go in as null values and key order is
        // not preserved.
        Map<String, Object> map = new HashMap<>();
        map.put("entity_id", entityId);
        map.put("app_id", appId);
        map.put("app_name", appName);
        map.put("entity_image", entityImage);
        map.put("entity_name", entityName);
        map.put("entity_table_name", entityTableName);
        map.put("guest_user", guestUser);
        return map;
    }
}
