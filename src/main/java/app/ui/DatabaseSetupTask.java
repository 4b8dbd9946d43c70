/*
 * Runs in the background: asks SyncState whether a connection exists, passing true and the
 * imageDownloadNoInternet text, and starts SyncState's image download only when that call returns
 * true; the task returns null in every case.
 */
package app.ui;

import android.content.Context;
import android.os.AsyncTask;

import app.res.StringIds2;
import app.util.SyncState;

public class DatabaseSetupTask extends AsyncTask<Void, Void, Void> {
    private Context con;

    public DatabaseSetupTask(Context con) {
        this.con = con;
    }

    @Override
    protected Void doInBackground(Void... dbs) {
        if (SyncState.isConnectedOrNotify(con, true, con.getString(StringIds2.imageDownloadNoInternet))) {
            try {
                SyncState.startImageDownload(this.con);
            }catch (Exception ex){}
        }
        return null;
    }
}
