/*
 * Keeps six profile fields in one map fixed at construction and hands out copies of it.
 */
package app.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The profile document user_detail/{uid}/profile/login_info.
 */
public class UserBasicInfo {
    private final Map<String, Object> fields = new HashMap<>();

    public UserBasicInfo(String uid, String name, String email, String phone, String photoUrl, int isAnonymous) {
        fields.put("uid", uid);
        fields.put("name", name);
        fields.put("email", email);
        fields.put("phone", phone);
        fields.put("photo_url", photoUrl);
        fields.put("is_anonymous", isAnonymous);
    }

    public Map<String, Object> toMap() {
        // Shallow copy: adding or removing keys in the result leaves this object unchanged.
        return new HashMap<>(fields);
    }

    public List<String> getFieldNames() {
        // Order follows the HashMap, not the constructor.
        return new ArrayList<>(fields.keySet());
    }
}
