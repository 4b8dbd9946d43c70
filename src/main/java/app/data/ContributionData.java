package app.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A user's contribution to one field of an entity. The data is encoded as "Key#value|Key#value".
 */
public class ContributionData {
    private String fieldName;
    private int entityId;
    private String encodedData;

    public ContributionData(String fieldName, int entityId, String encodedData) {
        this.fieldName = fieldName;
        this.entityId = entityId;
        this.encodedData = encodedData;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getEncodedData() {
        return encodedData;
    }

    /** The same fields that the offline queue uploads: each key with a lower-case first letter. */
    public Map toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String pair : encodedData.split("\\|")) {
            String[] kv = pair.split("#", 2);
            if (kv.length == 2 && kv[0].length() > 0) {
                map.put(kv[0].substring(0, 1).toLowerCase() + kv[0].substring(1), kv[1]);
            }
        }
        return map;
    }
}
