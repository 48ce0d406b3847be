/*
 * Keeps a small SQLite store of searched source and destination addresses with their coordinates,
 * plus a separate table of latitude/longitude pairs. insertAddress and insertLocation each open
 * the writable database, call deleteRecord to trim the address table, and then insert one row. In
 * insertAddress, the private existence check decides which columns that row gets. All coordinates
 * are stored as text, so callers pass and receive strings.
 */
package com.torrevel.seekingarrangement.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBSeekingArrangment extends SQLiteOpenHelper {
    /**
     * These constants repeat names that are hard-coded in the SQL of onCreate and onUpgrade, so
     * renaming one means changing both places.
     */
    public static final String DATABASE_NAME = "Sa.db";
    public static final String TABLE = "searched_locations";
    public static final String COLUMN_SOURCE = "source_addresses";
    public static final String COLUMN_DESTINATION = "dest_addresses";
    public static final String COLUMN_SOURCE_LATITUDE = "source_latitude";
    public static final String COLUMN_SOURCE_LONGITUDE = "source_longitude";
    public static final String COLUMN_DESTINATION_LATITUDE = "dest_latitude";
    public static final String COLUMN_DESTINATION_LONGITUDE = "dest_longitude";
    public static final String COLUMN_LATITUDE = "column_latitude";
    public static final String COLUMN_LONGITUDE = "column_longitude";
    public static final String TABLE_LOCATION = "location";
    public DBSeekingArrangment(Context context) {
        // Schema version 1. Raising it makes the helper call onUpgrade, which drops both tables
        // with their rows and rebuilds them empty.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE searched_locations(source_addresses text,dest_addresses text,source_latitude text,source_longitude text,dest_latitude text,dest_longitude text)");
        db.execSQL("CREATE TABLE location(column_latitude text,column_longitude text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS searched_locations");
        db.execSQL("DROP TABLE IF EXISTS location");
        onCreate(db);
    }
    
    /**
     * Counts rows by loading them all through a cursor. It uses the handle it is given rather than
     * opening one, which lets deleteRecord call it with the handle insertAddress already holds.
     */
    public int getCount(SQLiteDatabase db){
		String countQuery = "SELECT  * FROM searched_locations";
		Cursor cursor = db.rawQuery(countQuery, null);

		int cnt = cursor.getCount();
		cursor.close();
		return cnt;
	}
    public boolean insertAddress(String source, String dest, String Sourcelatitude, String sourceLongitude, 
    		String destLatitude, String destLongitude  )
    {
    	boolean status=true;
        SQLiteDatabase db = this.getWritableDatabase();
        deleteRecord(db);
        ContentValues contentValues = new ContentValues();
        checkIfRecordExist(db, source, true);
        if(checkIfRecordExist(db, source, true))
        {
        	// Both addresses are already stored: nothing is inserted
        	if(checkIfRecordExist(db, dest, false))
        	{
        		return false;
        	}
        	// Source is already stored, so this row gets only destination columns and its source
        	// columns stay NULL, which deleteRecord matches with IS NULL.
        	contentValues.put(COLUMN_DESTINATION, dest);
        	contentValues.put(COLUMN_DESTINATION_LATITUDE, destLatitude);
        	contentValues.put(COLUMN_DESTINATION_LONGITUDE, destLongitude);
        	db.insert("searched_locations", null, contentValues);
        }
        else {
        	contentValues.put(COLUMN_SOURCE, source);
        	contentValues.put(COLUMN_SOURCE_LATITUDE, Sourcelatitude);
        	contentValues.put(COLUMN_SOURCE_LONGITUDE, sourceLongitude);
        	// Example: a new source with an already stored destination gives a row with only the
        	// source columns; if both are new, the row gets all six columns.
        	if(checkIfRecordExist(db, dest, false))
        	{
        		db.insert("searched_locations", null, contentValues);
        	}
        	else {
        		contentValues.put(COLUMN_DESTINATION, dest);
        		contentValues.put(COLUMN_DESTINATION_LATITUDE, destLatitude);
        		contentValues.put(COLUMN_DESTINATION_LONGITUDE, destLongitude);
        		db.insert("searched_locations", null, contentValues);
			}
        	
		}
        // Returns true on every path except when both addresses are already stored.
        return status;
    }
    public boolean insertLocation(String latitude, String longitude  )
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // deleteRecord trims searched_locations, not location, so the location table keeps its
        // rows until deleteLocationTable empties it.
        deleteRecord(db);
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_LATITUDE, latitude);
        contentValues.put(COLUMN_LONGITUDE, longitude);
        db.insert("location", null, contentValues);
        return true;
    }
    public int getLocationCount(){
        SQLiteDatabase db = this.getWritableDatabase();
        String countQuery = "SELECT  * FROM location";
		Cursor cursor = db.rawQuery(countQuery, null);

		int cnt = cursor.getCount();
		cursor.close();
		return cnt;
    }
    /**
     * Falls back to a new empty list when the cursor is null or the query throws, so callers never
     * receive null.
     */
    public ArrayList<String> getLocations(){
    	SQLiteDatabase db = this.getReadableDatabase();
    	ArrayList<String> arrayList_locations;
    	try {
	    	String[] columns = new String[] {COLUMN_LATITUDE, COLUMN_LONGITUDE};
			Cursor res = db.rawQuery("SELECT * FROM location", null );
	        if(res != null)
	        {
		        res.moveToFirst();
		        arrayList_locations = new ArrayList<String>();
		        
		        while(res.isAfterLast() == false){
		        	
		           res.moveToNext();
		        }
		        res.close();
	        }
	        else {
	        	arrayList_locations = new ArrayList<String>();
			}
		} catch (Exception e) {
			e.printStackTrace();
			arrayList_locations = new ArrayList<String>();
		}
    	return arrayList_locations;
    }
    public void deleteLocationTable(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("location",null, null);
    }
    /**
     * Looks the address up in the source column when issource is true, else in the destination
     * column. The value is bound as a parameter, and String.valueOf turns a null address into the
     * text "null".
     */
    private boolean checkIfRecordExist(SQLiteDatabase db, String address, boolean issource)
    {
    	boolean returnValue = true;
    	Cursor cursor = null;
    	try {
    		String query = "";
    		if( issource)
    		{
    			query = "SELECT * FROM "+TABLE+" WHERE "+COLUMN_SOURCE+"=?";
    		}
    		else
    		{
    			query = "SELECT * FROM "+TABLE+" WHERE "+COLUMN_DESTINATION+"=?";
    		}
    		cursor = db.rawQuery(query, new String[]{String.valueOf(address)});
    		// The result starts true and only this branch makes it false, so an exception before
    		// this point is reported as an existing record.
    		if(cursor.getCount()<=0)
    		{
    			returnValue = false;
    		}
    		cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return returnValue;
    }
    // Keeps the history small by dropping the first stored source once there are more than five rows
    private void deleteRecord(SQLiteDatabase db)
    {

        // Checked before each insert: with 6 stored rows this deletes, with 5 it does not, so one
        // insert can bring the table to 6 before the next trim.
        if(getCount(db) > 5 )
        {
            // There is no ORDER BY, so the first row is whichever one SQLite returns first. Every
            // row sharing that source value is deleted, not just one.
            Cursor cursor = db.query(TABLE,null,null,null,null,null,null);
                if (cursor.moveToFirst()) {
                    String rowId = cursor.getString(cursor.getColumnIndex(COLUMN_SOURCE));
                    // A NULL source needs IS NULL, because "= ?" never matches NULL in SQL.
                    if (rowId == null) {
                        db.delete(TABLE, COLUMN_SOURCE + " IS NULL", null);
                    } else {
                        db.delete(TABLE, COLUMN_SOURCE + "=?", new String[]{rowId});
                    }
                }
                cursor.close();
        }
    }
    
    /**
     * Closes the database the helper holds open; the next getReadableDatabase or
     * getWritableDatabase call reopens it.
     */
    public void closeDatabase(){
        SQLiteDatabase db = this.getReadableDatabase();
        db.close();
    }
    
}
