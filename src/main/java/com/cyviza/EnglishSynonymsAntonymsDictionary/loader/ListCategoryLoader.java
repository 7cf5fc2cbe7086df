package com.cyviza.EnglishSynonymsAntonymsDictionary.loader;

import android.content.Context;
import android.database.Cursor;

import com.cyviza.EnglishSynonymsAntonymsDictionary.database.NameDatabaseDetail;
import com.cyviza.EnglishSynonymsAntonymsDictionary.model.NameItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads every row of the category table, ordered by en_title.
 */
public class ListCategoryLoader extends AbstractQueryLoader<List<NameItem>> {


    public String groupTitleLanguage;
    public Locale deviceLocale;
    public ListCategoryLoader(Context context) {
        super(context);
    }




    @Override
    public List<NameItem> loadInBackground() {
        List<NameItem> Names = null;
        Cursor cursor = null;
        try {
            cursor = mDbHelper.getDb().query(NameDatabaseDetail.NameListTable.TABLE_NAME, new String[] { NameDatabaseDetail.NameListTable._ID,
                    NameDatabaseDetail.NameListTable.ENGLISH_TITLE,NameDatabaseDetail.NameListTable.THUMB}, null,
                    null,null,null, "en_title");

            // Returns null, not an empty list, when the table has no rows.
            if (cursor != null && cursor.moveToFirst()) {
                Names = new ArrayList<>();
                do {
                    int id = cursor.getInt(0);
                    // Column 1 is en_title and column 2 is thumb, whatever the local variable
                    // names say.
                    String frenchName = cursor.getString(1);
                    String englishName = cursor.getString(2);
                    Names.add(new  NameItem(id,frenchName,englishName));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return Names;
    }


}
