// Stand-in for the Facebook SDK's GraphRequestAsyncTask (shrunk name o): sends nothing; compile-only.
package com.facebook;

import android.os.AsyncTask;

public class o extends AsyncTask<Void, Void, Void> {
    public o(p batch) {
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }
}
