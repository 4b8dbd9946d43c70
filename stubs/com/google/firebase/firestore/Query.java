// Stand-in for Firestore's Query: the direct documents of one collection, filtered by equality.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore firestore;
    final String path;
    private final Map<String, Object> equalities;

    Query(FirebaseFirestore firestore, String path, Map<String, Object> equalities) {
        this.firestore = firestore;
        this.path = path;
        this.equalities = equalities;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new LinkedHashMap<>(equalities);
        more.put(field, value);
        return new Query(firestore, path, more);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            for (String docPath : firestore.documents.keySet()) {
                if (docPath.startsWith(path + "/") && docPath.indexOf('/', path.length() + 1) < 0) {
                    Map<String, Object> data = firestore.read(docPath);
                    boolean matches = true;
                    for (Map.Entry<String, Object> e : equalities.entrySet()) {
                        // A null value also matches documents that lack the field, since get gives
                        // null for them; Firestore matches only fields that are explicitly null.
                        matches &= Objects.equals(data.get(e.getKey()), e.getValue());
                    }
                    if (matches) {
                        found.add(new QueryDocumentSnapshot(new DocumentReference(firestore, docPath), data));
                    }
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
