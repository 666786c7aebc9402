package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for B4A's SQL library, on SQLiteDatabase. */
public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        // Without createIfNecessary, a missing file makes openDatabase throw.
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null, createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    public boolean IsInitialized() { return db != null; }

    public Cursor ExecQuery(String query) { return db.rawQuery(query, null); }

    public void ExecNonQuery(String statement) { db.execSQL(statement); }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() { return getObject().getCount(); }

        public void setPosition(int position) { getObject().moveToPosition(position); }

        /**
         * An unknown column name throws IllegalArgumentException.
         */
        public String GetString(String column) { return getObject().getString(getObject().getColumnIndexOrThrow(column)); }

        public void Close() { getObject().close(); }
    }
}
