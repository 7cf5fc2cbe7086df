/*
 * Loads, off the main thread, every synant row of one category, whose id is fixed at construction,
 * favourite or not. It reads id, fav, title, translation and reference from the inherited
 * mDbHelper's database and maps each row to a NameItem, passing an empty string as the last
 * constructor argument.
 */
package com.cyviza.EnglishSynonymsAntonymsDictionary.loader;

import android.content.Context;
import android.database.Cursor;

import com.cyviza.EnglishSynonymsAntonymsDictionary.database.NameDatabaseDetail;
import com.cyviza.EnglishSynonymsAntonymsDictionary.model.NameItem;

import java.util.ArrayList;
import java.util.List;

public class NameDetailLoader extends AbstractQueryLoader<List<NameItem>> {

    private int mGroup;

    public NameDetailLoader(Context context, int group) {
        super(context);
        mGroup = group;
    }

    @Override
    public List<NameItem> loadInBackground() {
        List<NameItem> nameDetails = null;

        Cursor cursor = null;
        try {
            // The selection is built by concatenation, so group 3 gives category_id=3. No orderBy
            // is passed, so rows come in whatever order SQLite returns.
            cursor = mDbHelper.getDb().query(NameDatabaseDetail.NameDetailTable.TABLE_NAME, new String[] { NameDatabaseDetail.NameDetailTable.NAME_ID,
                    NameDatabaseDetail.NameDetailTable.FAV,NameDatabaseDetail.NameDetailTable.TITLE, NameDatabaseDetail.NameDetailTable.ENGLISH_TRANSLATION,NameDatabaseDetail.NameDetailTable.ENGLISH_REFERENCE},
                    NameDatabaseDetail.NameDetailTable.GROUP_ID + "=" + mGroup,
                    null, null, null, null);
            // Created before the cursor check, so an unknown or empty group yields an empty list,
            // not null.
            nameDetails = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()) {

                do {
                    // The id is read as text and parsed, so a non-numeric value would throw
                    // NumberFormatException.
                    int nameId = Integer.parseInt(cursor.getString(0));
                    // Any fav value other than 1, including 0 or NULL read as 0, maps to false.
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
