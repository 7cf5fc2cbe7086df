/*
 * Loads, off the main thread, every category row sorted by English title, mapping id, en_title and
 * thumb to NameItem objects. It queries through the inherited mDbHelper's database and closes the
 * cursor even if the query or mapping fails.
 */
package com.cyviza.EnglishSynonymsAntonymsDictionary.loader;

import android.content.Context;
import android.database.Cursor;

import com.cyviza.EnglishSynonymsAntonymsDictionary.database.NameDatabaseDetail;
import com.cyviza.EnglishSynonymsAntonymsDictionary.model.NameItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListCategoryLoader extends AbstractQueryLoader<List<NameItem>> {


    /**
     * Neither groupTitleLanguage nor deviceLocale is read or set by the code here.
     */
    public String groupTitleLanguage;
    public Locale deviceLocale;
    public ListCategoryLoader(Context context) {
        super(context);
    }




    @Override
    public List<NameItem> loadInBackground() {
        List<NameItem> names = null;
        Cursor cursor = null;
        try {
            // No selection is given, so all category rows are returned, ordered by en_title; the
            // column order sets indexes 0 to 2 below.
            cursor = mDbHelper.getDb().query(NameDatabaseDetail.NameListTable.TABLE_NAME, new String[] { NameDatabaseDetail.NameListTable._ID,
                    NameDatabaseDetail.NameListTable.ENGLISH_TITLE,NameDatabaseDetail.NameListTable.THUMB}, null,
                    null,null,null, NameDatabaseDetail.NameListTable.ENGLISH_TITLE);

            // An empty table yields null rather than an empty list.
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
