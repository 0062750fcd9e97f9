package mdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods search history: a small SQLite table of the words searched, oldest first. A word
 * searched again moves to the end; queries return the words starting with a prefix.
 */
public class DbUtils extends SQLiteOpenHelper {

    private static final String TABLE = "good_history";

    public DbUtils(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE + " (id integer primary key autoincrement, userName text, name text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addGoodHistory(String userName, String name) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE, "name = ?", new String[]{name});
        ContentValues values = new ContentValues();
        values.put("userName", userName);
        values.put("name", name);
        db.insert(TABLE, null, values);
    }

    /** Every word, oldest first. */
    public List<String> queryGoodHistory() {
        return queryGoodSimlarRecord("");
    }

    /** The words starting with prefix, oldest first. */
    public List<String> queryGoodSimlarRecord(String prefix) {
        List<String> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("select name from " + TABLE
                + " where substr(name, 1, length(?)) = ? order by id", new String[]{prefix, prefix});
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void deleteAllGoodHistory() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
