/*
 * Loads, off the main thread, the favourite synant rows of one category, whose id is fixed at
 * construction. It reads id, fav, title, translation and reference from the inherited mDbHelper's
 * database and maps each row to a NameItem, passing an empty string as the last constructor
 * argument.
 */
package com.cyviza.EnglishSynonymsAntonymsDictionary.loader;

import android.content.Context;
import android.database.Cursor;

import com.cyviza.EnglishSynonymsAntonymsDictionary.database.NameDatabaseDetail;
import com.cyviza.EnglishSynonymsAntonymsDictionary.model.NameItem;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDetailLoader extends AbstractQueryLoader<List<NameItem>> {

    private int mGroup;

    public FavoriteDetailLoader(Context context, int group) {
        super(context);
        mGroup = group;
    }

    @Override
    public List<NameItem> loadInBackground() {
        List<NameItem> nameDetails = null;

        Cursor cursor = null;
        try {
            // The column order here sets the indexes 0 to 4 read below. The selection keeps rows
            // of mGroup with fav = 1; for group 7 the clause is category_id=7 AND fav= 1.
            cursor = mDbHelper.getDb().query(NameDatabaseDetail.NameDetailTable.TABLE_NAME, new String[] { NameDatabaseDetail.NameDetailTable.NAME_ID,
                    NameDatabaseDetail.NameDetailTable.FAV,NameDatabaseDetail.NameDetailTable.TITLE, NameDatabaseDetail.NameDetailTable.ENGLISH_TRANSLATION,NameDatabaseDetail.NameDetailTable.ENGLISH_REFERENCE},
                    NameDatabaseDetail.NameDetailTable.GROUP_ID + "=" + mGroup+" AND "+NameDatabaseDetail.NameDetailTable.FAV+ "= 1",
                    null, null, null, null);
            // The list is created before the cursor is checked, so a category without favourites
            // yields an empty list, not null.
            nameDetails = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()) {

                do {
                    // The id is read as text and parsed, so a non-numeric value would throw
                    // NumberFormatException.
                    int nameId = Integer.parseInt(cursor.getString(0));
                    // Only a stored value of exactly 1 counts as favourite; here the selection
                    // already restricts rows to 1.
                    boolean favorite = cursor.getInt(1)==1;
                    String name =  cursor.getString(2);
                    String nameTranslationMeaning =  cursor.getString(3);
                    String nameReference =  cursor.getString(4);

                    NameItem item = new NameItem(nameId,favorite, name, nameTranslationMeaning,nameReference, "");

                    nameDetails.add(item);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return nameDetails;
    }
}
