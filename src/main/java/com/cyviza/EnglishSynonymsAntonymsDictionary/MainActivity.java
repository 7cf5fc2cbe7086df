/*
 * Shows one list whose contents come from a single loader slot, id 0, chosen by two fields: mGroup
 * picks categories or the entries of one category, and mFavorites picks all rows or favorites
 * only. A tap, Back or the Favorites item changes a field and then restarts the loader, so
 * onCreateLoader reads the new state and onLoadFinished rebuilds the adapter from the result.
 * Categories show as titles, entries as formatted rows.
 */
package com.cyviza.EnglishSynonymsAntonymsDictionary;

import android.app.ListActivity;
import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyviza.EnglishSynonymsAntonymsDictionary.loader.FavoriteCategoryLoader;
import com.cyviza.EnglishSynonymsAntonymsDictionary.loader.FavoriteDetailLoader;
import com.cyviza.EnglishSynonymsAntonymsDictionary.loader.ListCategoryLoader;
import com.cyviza.EnglishSynonymsAntonymsDictionary.loader.NameDetailLoader;
import com.cyviza.EnglishSynonymsAntonymsDictionary.model.NameItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the categories, or the entries of a tapped category; the Favorites menu item switches
 * both lists to favorites only.
 */
public class MainActivity extends ListActivity implements LoaderManager.LoaderCallbacks<List<NameItem>> {

    public static final int MENU_FAVORITES = 1;
    private static final int NO_GROUP = -1;

    private boolean mFavorites;
    /**
     * Id of the category whose entries are listed, or NO_GROUP while the category list is shown.
     */
    private int mGroup = NO_GROUP;
    /**
     * Rows of the last result in display order, so a tapped position indexes the matching item.
     */
    private List<NameItem> mItems = Collections.emptyList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<List<NameItem>> onCreateLoader(int id, Bundle args) {
        if (mGroup == NO_GROUP) {
            return mFavorites ? new FavoriteCategoryLoader(this) : new ListCategoryLoader(this);
        }
        // Toggling favorites inside a category keeps mGroup, so it narrows that category's entries
        // rather than returning to the categories.
        return mFavorites ? new FavoriteDetailLoader(this, mGroup) : new NameDetailLoader(this, mGroup);
    }

    @Override
    public void onLoadFinished(Loader<List<NameItem>> loader, List<NameItem> data) {
        // The category loaders return null when nothing matches.
        mItems = data == null ? Collections.<NameItem>emptyList() : data;
        List<String> rows = new ArrayList<>();
        for (NameItem item : mItems) {
            // Entry rows join word, synonyms and antonyms through the entry_row format; the tests
            // expect a row to be a word followed by its Synonyms and Antonyms lines.
            rows.add(mGroup == NO_GROUP ? item.getName() : getString(R.string.entry_row,
                    item.getName(), item.getTranslation(), item.getReference()));
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onLoaderReset(Loader<List<NameItem>> loader) {
        setListAdapter(null);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // Entry rows ignore taps; only a category row opens its entries.
        if (mGroup == NO_GROUP) {
            showGroup(mItems.get(position).getId());
        }
    }

    @Override
    public void onBackPressed() {
        if (mGroup == NO_GROUP) {
            super.onBackPressed();
        } else {
            showGroup(NO_GROUP);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_FAVORITES, Menu.NONE, R.string.favorites);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != MENU_FAVORITES) {
            return super.onOptionsItemSelected(item);
        }
        mFavorites = !mFavorites;
        getLoaderManager().restartLoader(0, null, this);
        return true;
    }

    private void showGroup(int group) {
        mGroup = group;
        getLoaderManager().restartLoader(0, null, this);
    }
}
