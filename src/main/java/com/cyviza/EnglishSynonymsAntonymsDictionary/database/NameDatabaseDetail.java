/*
 * Constants naming the bundled database file and version and the two tables the loaders query:
 * category, with titles and thumbnail names, and synant, whose rows point to a category through
 * category_id and carry a fav flag.
 */
package com.cyviza.EnglishSynonymsAntonymsDictionary.database;

import android.provider.BaseColumns;

/**
 * Contract class holding the database's table and column names.
 */
public class NameDatabaseDetail {

    /**
     * Same value as ExternalDbOpenHelper.DB_NAME, which names both the asset and the on-device
     * file.
     */
    public static final String DB_NAME = "synant_db.sqlite3";
    public static final int DB_VERSION = 1;



    /**
     * Constants for interacting with table category.
     */
    public static final class NameListTable  implements BaseColumns {
        public static final String TABLE_NAME = "category";
        public static final String ENGLISH_TITLE = "en_title";
        public static final String THUMB = "thumb";





    }

    /**
     * Constants for interacting with table synant.
     */
    public static final class NameDetailTable implements BaseColumns {
        public static final String TABLE_NAME = "synant";
        /**
         * Same column as the inherited BaseColumns._ID.
         */
        public static final String NAME_ID = "_id";
        public static final String GROUP_ID = "category_id";
        public static final String ENGLISH_TRANSLATION = "en_translation";
        public static final String TITLE = "title";
        public static final String FAV = "fav";
        public static final String ENGLISH_REFERENCE = "en_reference";


    }


}
