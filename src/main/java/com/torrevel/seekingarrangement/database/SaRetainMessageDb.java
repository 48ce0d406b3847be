/*
 * Keeps draft message text in a local SQLite table, one row per insert, each with an autoincrement
 * id, a member uid and the text. The helper opens the database on the first read or write call,
 * and that first open runs onCreate once to make the table. insertNote creates rows, getAllNotes
 * reads them back as models, and updateNote and deleteNote find a row by the model's id.
 */
package com.torrevel.seekingarrangement.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's store of unsent chat messages (notes.db, which sign-in and join delete): one row
 * per member with the text that was typed for them, kept until it is sent.
 */
public class SaRetainMessageDb extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "notes.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "unsent_messages";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_MEMBER_UID = "member_uid";
    private static final String COLUMN_MESSAGE = "message";

    public SaRetainMessageDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_MEMBER_UID + " TEXT, " + COLUMN_MESSAGE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * member_uid has no unique constraint, so each call adds a new row. The return value is the
     * new row id, or -1 if SQLite rejects the insert.
     */
    public long insertNote(String memberUid, String message) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_MEMBER_UID, memberUid);
        values.put(COLUMN_MESSAGE, message);
        return getWritableDatabase().insert(TABLE, null, values);
    }

    public List<UnsentEntityDbModel> getAllNotes() {
        List<UnsentEntityDbModel> notes = new ArrayList<>();
        // Rows come back in ascending id order, which is insert order. Try-with-resources closes
        // the cursor, and an empty table gives an empty list.
        try (Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{COLUMN_ID, COLUMN_MEMBER_UID, COLUMN_MESSAGE}, null, null, null, null, COLUMN_ID)) {
            while (cursor.moveToNext()) {
                // Indices 0 to 2 follow the order of the projection array above.
                notes.add(new UnsentEntityDbModel(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return notes;
    }

    /** Saves the row's member and text under its id. */
    public void updateNote(UnsentEntityDbModel note) {
        if (note == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_MEMBER_UID, note.getMemberUid());
        values.put(COLUMN_MESSAGE, note.getMessage());
        // If no row has this id, nothing is updated, and the count of changed rows is discarded.
        getWritableDatabase().update(TABLE, values, COLUMN_ID + " = ?", new String[]{String.valueOf(note.getId())});
    }

    public void deleteNote(UnsentEntityDbModel note) {
        if (note == null) {
            return;
        }
        // Like updateNote, this matches on the id only; a null note or an id with no row leaves
        // the table unchanged.
        getWritableDatabase().delete(TABLE, COLUMN_ID + " = ?", new String[]{String.valueOf(note.getId())});
    }
}
