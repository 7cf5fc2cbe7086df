/*
 * Supplies one shared SQLite database that ships as an asset file and is copied into app storage
 * on first use. getInstance builds a single instance from the application context, and its private
 * constructor sets the static DB_PATH and calls openDataBase. That call runs createDataBase, which
 * copies the asset when checkDataBase finds no file, then opens the file read-write and caches the
 * handle in database. The loaders read that cached handle through getDb. DB_PATH holds the full
 * file path on SDK 28 and later but only the directory below 28, so openDataBase and copyDataBase
 * append DB_NAME only in the older case.
 */
package com.cyviza.EnglishSynonymsAntonymsDictionary.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalDbOpenHelper extends SQLiteOpenHelper {

    private static ExternalDbOpenHelper sInstance;
    public static final String DB_NAME = "synant_db.sqlite3";
    public static String DB_PATH;
    public static final int DB_VERSION = 1;
    public SQLiteDatabase database;
    String outFileName;
    public Context context;
    public SQLiteDatabase checkDB;
    String myPath;
    

    /**
     * Returns a singleton instance of this class. Use this rather than the
     * public constructor to avoid leaking the Activity Context.
     * 
     * @param context
     *            The context of the activity or application calling this
     * @return The shared instance of this class
     */
    public static ExternalDbOpenHelper getInstance(Context context) {
        // The first call opens the database, and copies it if needed, on the calling thread; later
        // calls reuse the same instance.
        if (sInstance == null) {
            sInstance = new ExternalDbOpenHelper(context.getApplicationContext(), DB_NAME);
        }
        return sInstance;
    }

    private ExternalDbOpenHelper(Context context, String name) {
        super(context, name, null, DB_VERSION);
        this.context = context;
        if(Build.VERSION.SDK_INT >= 28) {

            // getDatabasePath yields the full file path, ending in synant_db.sqlite3, so no file
            // name is appended later.
            DB_PATH = context.getDatabasePath(DB_NAME).getPath();
            } else {

            // This is only a directory string ending in a separator, so openDataBase and
            // copyDataBase append DB_NAME to it.
            DB_PATH = String.format("//data//data//%s//databases//", context.getPackageName());
        }

        // Opening here means a fully constructed helper already holds an open handle; checkDB and
        // database refer to the same object.
        checkDB = openDataBase();
        // The copied file is then used with a rollback journal, not a write-ahead log.
        checkDB.disableWriteAheadLogging();
    }


    public ExternalDbOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        Log.i("DB-Path", DB_PATH);
    }


    /**
     * Returns the handle cached by openDataBase; it is null until openDataBase has run.
     */
    public SQLiteDatabase getDb() {
        return this.database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    public void createDataBase() {

        boolean dbExist = checkDataBase();
        if (dbExist == false) {

            // SQLiteOpenHelper creates an empty database file at the standard path before the copy
            // overwrites it, and close releases that connection.
            this.getReadableDatabase();
            this.close();
            try {
                copyDataBase();
            } catch (IOException e) {
                Log.e(this.getClass().toString(), "Copying error");


                // Error is unchecked, so a failed copy propagates out of the constructor and
                // getInstance.
                throw new Error("Error copying database!");
            }
        } else {
            Log.i(this.getClass().toString(), "Database already exists");
        }
    }

    /**
     * Only checks that the file exists, so a file of any content counts as present; as a side
     * effect it creates a missing parent directory so the copy can write there.
     */
    private boolean checkDataBase() {


        File file = context.getDatabasePath(DB_NAME);
        String path = file.getPath();

        Log.d("DBPATH","DB Path is "+path);

        if (file.exists()) {

            return true;
        } else {


            File dir = file.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();

            }
        }
        return false;
    }

    private void copyDataBase() throws IOException {
        InputStream fis = context.getAssets().open(DB_NAME);
        if(Build.VERSION.SDK_INT >= 28) {

            outFileName = DB_PATH;
        } else {

             outFileName = DB_PATH + DB_NAME;
        }

        OutputStream output = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1024-byte chunks until read returns -1 at end of stream.
        while ((length = fis.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }

        output.close();
        fis.close();
    }
    public SQLiteDatabase openDataBase() throws SQLException {

        if(Build.VERSION.SDK_INT >= 28) {

            myPath = DB_PATH;
        } else {

             myPath = DB_PATH + DB_NAME;
        }


        // The file check and copy run only on the first call; later calls return the cached handle
        // without checking the file again.
        if (database == null) {
            createDataBase();

            database = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        }
        return database;
    }

    @Override
    public synchronized void close() {
        // database was opened directly, not through the helper, so super.close alone would leave
        // it open.
        if (database != null) {
            database.close();
        }

        super.close();
    }
}
