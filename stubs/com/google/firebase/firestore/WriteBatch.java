// Stand-in for Firestore's WriteBatch: the writes are kept and applied together on commit().
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Runnable> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference document, Object data) {
        return set(document, data, null);
    }

    public WriteBatch set(DocumentReference document, Object data, SetOptions options) {
        // The data is read only at commit, so later changes to the map take effect; Firestore
        // reads it when set is called.
        writes.add(() -> firestore.write(document.path, data, options));
        return this;
    }

    public Task<Void> commit() {
        synchronized (firestore) {
            for (Runnable write : writes) {
                write.run();
            }
        }
        return Tasks.forResult(null);
    }
}
