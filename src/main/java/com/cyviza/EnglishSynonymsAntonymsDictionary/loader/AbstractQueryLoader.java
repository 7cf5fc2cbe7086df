/*
 * Runs a query on a background thread through AsyncTaskLoader and caches what it returns.
 * deliverResult stores every result but passes it on only while started; onStartLoading hands back
 * the cache or starts a query, and onReset drops the cache.
 */
package com.cyviza.EnglishSynonymsAntonymsDictionary.loader;

import android.content.AsyncTaskLoader;
import android.content.Context;

import com.cyviza.EnglishSynonymsAntonymsDictionary.database.ExternalDbOpenHelper;

/**
 * Base of the query loaders: holds the shared database helper and keeps the last result, so a
 * LoaderManager gets it again on restart without a new query.
 */
public abstract class AbstractQueryLoader<T> extends AsyncTaskLoader<T> {

    protected ExternalDbOpenHelper mDbHelper;
    private T mResult;

    public AbstractQueryLoader(Context context) {
        super(context);
        mDbHelper = ExternalDbOpenHelper.getInstance(context);
    }

    @Override
    public void deliverResult(T data) {
        mResult = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        // A null result is never cached, so a query that found nothing runs again on the next
        // start.
        if (mResult != null) {
            deliverResult(mResult);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        onStopLoading();
        mResult = null;
    }
}
