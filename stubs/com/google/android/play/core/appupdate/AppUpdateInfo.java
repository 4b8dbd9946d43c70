// Stand-in for Play In-App Update's AppUpdateInfo: no update, nothing installing.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;

public class AppUpdateInfo {
    AppUpdateInfo() {
    }

    public int installStatus() {
        return InstallStatus.UNKNOWN;
    }
}
