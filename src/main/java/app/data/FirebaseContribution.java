package app.data;

/**
 * A contribution queued offline in firebase_contribution. The class name is kept in the category
 * column and the document key in the timestamp column.
 */
public class FirebaseContribution {
    private int id;
    private int entityId;
    private String className;
    private String encodedData;
    private String key;
    private String tableName;

    public FirebaseContribution(int id, int entityId, String className, String encodedData, String key, String tableName) {
        this.id = id;
        this.entityId = entityId;
        this.className = className;
        this.encodedData = encodedData;
        this.key = key;
        this.tableName = tableName;
    }

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    /** "Key#value|Key#value" */
    public String getEncodedData() {
        return encodedData;
    }

    public String getKey() {
        return key;
    }
}
