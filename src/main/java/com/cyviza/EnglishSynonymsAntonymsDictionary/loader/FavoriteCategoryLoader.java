/*
 * Loads, off the main thread, the categories that contain at least one synant row marked
 * favourite. It queries through the inherited mDbHelper's database and maps each row to a NameItem
 * built from id, title and thumb.
 */
package com.cyviza.EnglishSynonymsAntonymsDictionary.loader;

import android.content.Context;
import android.database.Cursor;

import com.cyviza.EnglishSynonymsAntonymsDictionary.database.NameDatabaseDetail;
import com.cyviza.EnglishSynonymsAntonymsDictionary.model.NameItem;

import java.util.ArrayList;
import java.util.List;

public class FavoriteCategoryLoader extends AbstractQueryLoader<List<NameItem>> {

    public FavoriteCategoryLoader(Context context) {
        super(context);
    }

    @Override
    public List<NameItem> loadInBackground() {
        List<NameItem> names = null;
        Cursor cursor = null;

        // The subquery collects category_id values from rows whose fav equals the bound "1", and
        // the outer query keeps categories with those ids, sorted by en_title.
        try {String request = "SELECT _id, en_title, thumb " +  "FROM category WHERE _id IN " + "(SELECT category_id FROM " +
                NameDatabaseDetail.NameDetailTable.TABLE_NAME + " WHERE " +NameDatabaseDetail.NameDetailTable.FAV+"=?)" +" ORDER BY en_title";
        cursor = mDbHelper.getDb().rawQuery(request, new String[] {"1"});
            // The list is created only when the cursor has a first row, so no favourites yields
            // null rather than an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                names = new ArrayList<>();
                do {
                    int id = cursor.getInt(0);
                    String title = cursor.getString(1);
                    String thumb = cursor.getString(2);
                    names.add(new  NameItem(id,title,thumb));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return names;
    }
}
