/*
 * Opens the ENews.db database at schema version 4 and creates its tables. onCreate issues both
 * create statements with "if not exists", so running it again leaves existing tables untouched.
 * onUpgrade drops only the ENews table and then calls onCreate, so an upgrade rebuilds ENews empty
 * while history keeps its rows.
 */
package kaixin.meishi_6;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper for two tables, ENews and history. Both hold the audio columns; ENews also holds
 * the essay columns that EDetailNewsDao uses.
 */
public class ENewsDBHelper extends SQLiteOpenHelper {
	/**
	 * These column names are used by both tables; the ENews table adds its essay columns as
	 * literal names inside its create statement.
	 */
	private static final String TBL_DETAILNEWS_COLUMN_DOCID = "id";
	private static final String TBL_DETAILNEWS_COLUMN_TUPIAN = "tupian";
	private static final String TBL_DETAILNEWS_COLUMN_THREEFENLEI = "threefenlei";
	private static final String TBL_DETAILNEWS_COLUMN_CONTENT = "content";
	private static final String TBL_DETAILNEWS_COLUMN_YINPIN= "yinpin";
	private static final String TBL_DETAILNEWS_COLUMN_POSITION = "position";
	private static final String DBNAME = "ENews.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade the next time a database with an
	 * older version is opened.
	 */
	private static final int VERSION = 4;
	private static final String TBL_DETAILNEWS = "ENews";
	private static final String TBL_DETAILHISTORY = "history";
	public ENewsDBHelper(Context context) {
		super(context, DBNAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuffer sql = new StringBuffer();
		sql.append("create table if not exists ");
		sql.append(TBL_DETAILNEWS + "(");
		// id is the primary key, so a second row with the same id conflicts. Every column is
		// declared varchar(100), which SQLite does not enforce as a length limit.
		sql.append(TBL_DETAILNEWS_COLUMN_DOCID + " varchar(100) primary key ,");
		sql.append(TBL_DETAILNEWS_COLUMN_THREEFENLEI + " varchar(100) ,");
		sql.append(TBL_DETAILNEWS_COLUMN_TUPIAN+ " varchar(100) ,");
		sql.append(TBL_DETAILNEWS_COLUMN_CONTENT + " varchar(100) ,");
		sql.append(TBL_DETAILNEWS_COLUMN_YINPIN+ " varchar(100) ,");
		sql.append(TBL_DETAILNEWS_COLUMN_POSITION + " varchar(100), biaoti varchar(100), fenlei varchar(100), zishu varchar(100), zuowen varchar(100), nianji varchar(100)");
		sql.append(")");
		db.execSQL(sql.toString());

		StringBuffer sql1 = new StringBuffer();
		sql1.append("create table if not exists ");
		sql1.append(TBL_DETAILHISTORY + "(");
		sql1.append(TBL_DETAILNEWS_COLUMN_DOCID + " varchar(100) primary key ,");
		sql1.append(TBL_DETAILNEWS_COLUMN_THREEFENLEI + " varchar(100) ,");
		sql1.append(TBL_DETAILNEWS_COLUMN_TUPIAN+ " varchar(100) ,");
		sql1.append(TBL_DETAILNEWS_COLUMN_CONTENT + " varchar(100) ,");
		sql1.append(TBL_DETAILNEWS_COLUMN_YINPIN+ " varchar(100) ,");
		sql1.append(TBL_DETAILNEWS_COLUMN_POSITION + " varchar(100)");
		sql1.append(")");
		db.execSQL(sql1.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only ENews is dropped. onCreate then recreates it, and its "if not exists" skips
		// history.
		db.execSQL("drop table if exists " + TBL_DETAILNEWS);
		onCreate(db);
	}

}
