package com.seltavik.ld.dict.services;

import android.content.Context;
import android.content.Intent;

import app.callback2.TaskCallbacks;
import app.res.StringIds2;
import app.util.StockDatabase;
import app.util.SyncState;
import app.util.WordStore;

/**
 * Syncs the favourites with Firestore: the local ones are pushed, then the remote set is pulled.
 */
public class SyncEdubankWithFirebaseService {

    public static void runSync(Context context, Intent work, TaskCallbacks callbacks) {
        SyncState.syncFavourites(WordStore.getInstance().getEntitiesByIds(StockDatabase.getInstance().getFavorites()), callbacks, context.getString(StringIds2.favoriteSyncLabel));
    }
}
