package attitude.status.sms.quotes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt SQLite file copied from assets. The schema comes entirely from that file,
 * which is why onCreate and onUpgrade are empty and the version stays 1.
 */
public final class StatusDbHelper extends SQLiteOpenHelper {
    public Context context;
    private static String DB_NAME = "Attitudestatus.sqlite";
    private static String DB_PATH = "/data/data/attitude.status.sms.quotes/databases/";
    /**
     * Static, so all helper instances and both list fragments share one open database. Each
     * openDatabase call closes and replaces it.
     */
    static SQLiteDatabase database;

    public StatusDbHelper(Context cxt) 
    {
        super(cxt, DB_NAME, null, 1);
        this.context = cxt;
        DB_PATH = cxt.getDatabasePath(DB_NAME).getParent() + "/";
    }

    @Override
    public final void onCreate(SQLiteDatabase db) 
    {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) 
    {
    }

    public static void openDatabase() 
    {
        String dbPath = DB_PATH + DB_NAME;
        if (database != null)
            database.close();
        database = SQLiteDatabase.openDatabase(dbPath, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    private void copyDatabaseFromAssets() throws IOException 
    {
        String outFileName = DB_PATH + DB_NAME;
        try (InputStream myInput = context.getAssets().open(DB_NAME);
             OutputStream myOutput = new FileOutputStream(outFileName))
        {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) 
            {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        }
    }

    /**
     * Copies only when the file is absent, so an existing database is never replaced by a newer
     * asset. A failed copy deletes the file again, so the next call copies anew.
     */
    public final void createDatabaseIfNeeded() throws IOException 
    {
        String dbPath = DB_PATH + DB_NAME;
        File dbFile = new File(dbPath);
        if (!dbFile.exists()) 
        {
            // Opening through the helper first creates the databases directory that
            // FileOutputStream needs. The empty file it makes is then overwritten by the copy.
            getWritableDatabase();
            try
            {
                copyDatabaseFromAssets();
            }
            catch (IOException e)
            {
                SQLiteDatabase.deleteDatabase(dbFile);
                throw e;
            }
        }
    }

    @Override
    public final synchronized void close() 
    {
        // Closes the shared static database as well as the helper's own connection.
        if (database != null)
            database.close();
        super.close();
    }
}
