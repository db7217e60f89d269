/*
 * Keeps EZuowen records in the ENews table opened through ENewsDBHelper. Records are inserted as
 * five text columns, deleted by biaoti, read back a page at a time, and checked for existence by
 * biaoti. Each method takes a database from the helper and closes it before returning, so no
 * connection stays open between calls.
 */
package kaixin.meishi_6;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kaixin.meishi_6.mdoel.EZuowen;

public class EDetailNewsDao {

	private ENewsDBHelper helper;
	public EDetailNewsDao(Context context){
		helper = new ENewsDBHelper(context);
		// Asking for both databases makes the helper open, and if needed create, the database as
		// soon as the DAO is built.
		helper.getReadableDatabase();
		helper.getWritableDatabase();
	}
	
	public void insertDetsilNews(EZuowen zuowen){
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL("insert into ENews(biaoti,fenlei,zishu,zuowen,nianji)values(?,?,?,?,?)",new String[]{zuowen.getBiaoti(),zuowen.getFenlei(),zuowen.getZishu(),zuowen.getZuowen(),zuowen.getNianji()});
		db.close();
	}
	public void del(String biaoti){
		SQLiteDatabase db = helper.getReadableDatabase();
		db.execSQL("delete from ENews where biaoti = ?",new Object[]{biaoti});
		db.close();
	}

	public List<EZuowen> findSelected(int begin,int count) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// SQLite reads LIMIT a,b as offset a and count b; begin 20 and count 10 return the 21st to
		// 30th rows in table order.
		Cursor c = db.rawQuery("select * from ENews LIMIT " +begin+","+ count, null);
		List<EZuowen> list = new ArrayList<EZuowen>();
		while(c.moveToNext()){
			EZuowen zuowen = new EZuowen();
			zuowen.setBiaoti(c.getString(c.getColumnIndex("biaoti")));
			zuowen.setFenlei(c.getString(c.getColumnIndex("fenlei")));
			zuowen.setZishu(c.getString(c.getColumnIndex("zishu")));
			zuowen.setZuowen(c.getString(c.getColumnIndex("zuowen")));
			zuowen.setNianji(c.getString(c.getColumnIndex("nianji")));
			list.add(zuowen);
		}
		c.close();
		db.close();
		return list;
	}

	public Boolean findCollection(String biaoti) {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor c = db.rawQuery("select * from ENews where biaoti = ?", new String[]{biaoti});
		// Any number of matching rows, duplicates included, gives true.
		if (c.getCount() > 0) {
			c.close();
			db.close();
			return true;
		}
		c.close();
		db.close();
		return false;
	}
}
