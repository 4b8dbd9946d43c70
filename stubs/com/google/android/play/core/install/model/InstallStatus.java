// Stand-in for Play In-App Update's InstallStatus constants.
package com.google.android.play.core.install.model;

public interface InstallStatus {
    int UNKNOWN = 0;
}
