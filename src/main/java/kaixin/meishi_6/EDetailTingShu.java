/*
 * Keeps Etingshulist items in two tables of the ENewsDBHelper database, ENews and history. Both
 * tables hold the threefenlei, tupian, content, yinpin and position columns. Items can be inserted
 * into either table, removed from ENews singly or all together, read in full or a page at a time,
 * and tested for presence. Every method opens a database from the helper and closes it before
 * returning.
 */
package kaixin.meishi_6;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.serializable.Etingshulist;

public class EDetailTingShu {
	private ENewsDBHelper helper1;
	public EDetailTingShu(Context context){
		helper1 = new ENewsDBHelper(context);
		helper1.getReadableDatabase();
		helper1.getWritableDatabase();
	}
	public void insertDetsilNews(Etingshulist item){
		SQLiteDatabase db = helper1.getWritableDatabase();
		// This insert fills a different column set of ENews than EDetailNewsDao does; columns it
		// leaves out get the table's defaults.
		db.execSQL("insert into ENews(threefenlei,tupian,content,yinpin,position)values(?,?,?,?,?)",new String[]{item.getThreefenlei(),item.getTupian(),item.getContent(),item.getYinpin(),item.getPosition()});
		db.close();
	}
	public void insertDetsilHistroy(Etingshulist history){
		SQLiteDatabase db = helper1.getWritableDatabase();
		// Nothing here prevents duplicates; callers use findhistoryCollection first if each item
		// should appear once.
		db.execSQL("insert into history(threefenlei,tupian,content,yinpin,position)values(?,?,?,?,?)",new String[]{history.getThreefenlei(),history.getTupian(),history.getContent(),history.getYinpin(),history.getPosition()});
		db.close();
	}
	public void del(String biaoti){
		SQLiteDatabase db = helper1.getReadableDatabase();
		// Rows are matched on the biaoti column, which this class's own inserts never fill.
		db.execSQL("delete from ENews where biaoti = ?",new Object[]{biaoti});
		db.close();
	}
	public void delall(){
		SQLiteDatabase db = helper1.getReadableDatabase();
		// With no WHERE clause, every row of ENews is removed.
		db.execSQL("delete from ENews");
		db.close();
	}
	public List<Etingshulist> findallSelected() {
		SQLiteDatabase db = helper1.getReadableDatabase();
		Cursor c = db.rawQuery("select * from ENews", null);
		List<Etingshulist> list = new ArrayList<Etingshulist>();
		while(c.moveToNext()){
			Etingshulist item = new Etingshulist();
			item.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
			item.setTupian(c.getString(c.getColumnIndex("tupian")));
			item.setContent(c.getString(c.getColumnIndex("content")));
			item.setYinpin(c.getString(c.getColumnIndex("yinpin")));
			item.setPosition(c.getString(c.getColumnIndex("position")));
			list.add(item);
		}
		c.close();
		db.close();
		return list;
	}
	public List<Etingshulist> findSelected(int begin,int count) {
		SQLiteDatabase db = helper1.getReadableDatabase();
		// Offset then count, as in SQLite's LIMIT a,b; begin 0 and count 15 give the first 15
		// rows.
		Cursor c = db.rawQuery("select * from ENews LIMIT " +begin+","+ count, null);
		List<Etingshulist> list = new ArrayList<Etingshulist>();
		while(c.moveToNext()){
			Etingshulist item = new Etingshulist();
			item.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
			item.setTupian(c.getString(c.getColumnIndex("tupian")));
			item.setContent(c.getString(c.getColumnIndex("content")));
			item.setYinpin(c.getString(c.getColumnIndex("yinpin")));
			item.setPosition(c.getString(c.getColumnIndex("position")));
			list.add(item);
		}
		c.close();
		db.close();
		return list;
	}

	public Boolean findCollection(String threefenlei,String content,String position) {
		SQLiteDatabase db = helper1.getReadableDatabase();
		// Only threefenlei, content and position are compared; a row that differs just in tupian
		// or yinpin still counts as found.
		Cursor c = db.rawQuery("select * from ENews where threefenlei = ? and content= ?  and position= ? ", new String[]{threefenlei,content,position});
		if (c.getCount() > 0) {
			c.close();
			db.close();
			return true;
		}
		c.close();
		db.close();
		return false;
	}
	
	public Boolean findhistoryCollection(String threefenlei,String content) {
		SQLiteDatabase db = helper1.getReadableDatabase();
		// Position is not compared here, so the same threefenlei and content at any position
		// counts as already in history.
		Cursor c = db.rawQuery("select * from history where threefenlei = ?  and content = ?", new String[]{threefenlei,content});
		if (c.getCount() > 0) {
			c.close();
			db.close();
			return true;
		}
		c.close();
		db.close();
		return false;
	}
	/**
	 * Pages through the history table with the same offset,count rule as findSelected.
	 */
	public List<Etingshulist> findhistorySelected(int begin,int count) {
		SQLiteDatabase db = helper1.getReadableDatabase();
		Cursor c = db.rawQuery("select * from history LIMIT " +begin+","+ count, null);
		List<Etingshulist> list = new ArrayList<Etingshulist>();
		while(c.moveToNext()){
			Etingshulist item = new Etingshulist();
			item.setThreefenlei(c.getString(c.getColumnIndex("threefenlei")));
			item.setTupian(c.getString(c.getColumnIndex("tupian")));
			item.setContent(c.getString(c.getColumnIndex("content")));
			item.setYinpin(c.getString(c.getColumnIndex("yinpin")));
			item.setPosition(c.getString(c.getColumnIndex("position")));
			list.add(item);
		}
		c.close();
		db.close();
		return list;
	}
	
}
