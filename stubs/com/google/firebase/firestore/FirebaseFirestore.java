// Stand-in for Cloud Firestore: an in-memory document store kept for the life of the process.
// Documents are maps keyed by their path ("a/b/c/d"); reads and writes complete at once as real
// play-services Tasks.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, trim(collectionPath));
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, trim(documentPath));
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    synchronized void write(String path, Object data, SetOptions options) {
        // Only Map data is accepted here; other objects fail this cast, whereas Firestore turns
        // plain objects into fields.
        Map<String, Object> values = new HashMap<>((Map<String, Object>) data);
        Map<String, Object> old = documents.get(path);
        if (options != null && old != null) {
            Map<String, Object> merged = new HashMap<>(old);
            for (Map.Entry<String, Object> e : values.entrySet()) {
                // Names are matched only as whole top-level keys, not as dotted paths into nested
                // maps as in Firestore.
                if (options.fields.contains(e.getKey())) {
                    merged.put(e.getKey(), e.getValue());
                }
            }
            values = merged;
        } else if (options != null) {
            values.keySet().retainAll(options.fields);
        }
        documents.put(path, values);
    }

    synchronized void delete(String path) {
        documents.remove(path);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new HashMap<>(data);
    }
}
