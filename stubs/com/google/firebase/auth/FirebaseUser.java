// Stand-in for Firebase Auth's FirebaseUser: anonymous (no e-mail) or signed in with an e-mail.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String email;
    private final String uid;

    FirebaseUser(String email) {
        this.email = email;
        // Anonymous uids come from the clock and e-mail uids from the e-mail's hash, so repeat
        // sign-ins with one e-mail share a uid.
        this.uid = email == null ? "anon" + System.nanoTime() : "uid" + Integer.toHexString(email.hashCode());
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return email == null;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return null;
    }

    public String getPhoneNumber() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public Task<Void> reload() {
        return Tasks.forResult(null);
    }

    /** Deletes the account: afterwards nobody is signed in. */
    public Task<Void> delete() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth.currentUser == this) {
            auth.currentUser = null;
        }
        return Tasks.forResult(null);
    }
}
