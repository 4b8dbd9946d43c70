/*
 * Passes the contributions stored while offline to SyncState.savePendingContributions, which
 * uploads them.
 */
package com.seltavik.ld.dict.services;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.util.SyncState;

/**
 * Uploads the contributions that were stored while offline.
 */
public class SavePendingContributionToFirebase {

    public static void enqueue(Context context, List pendingContributions, Intent work) {
        SyncState.savePendingContributions(context, pendingContributions);
    }
}
