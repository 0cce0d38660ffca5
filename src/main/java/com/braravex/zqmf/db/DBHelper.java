/*
 * Creates and migrates the app's local SQLite database through SQLiteOpenHelper. onCreate builds
 * all of its tables in one pass. onUpgrade re-runs the same create statements, gated on the target
 * version, and then appends missing columns to the new message table. checkColumnExist1 supports
 * those column additions by reading a table's column names from an empty query. Every create uses
 * "if not exists" and every column add is guarded by a check, so repeating them leaves an existing
 * schema unchanged. Other code can use the public table and column names to read and write these
 * tables.
 */
package com.braravex.zqmf.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.braravex.zqmf.branch.util.Logger;

public class DBHelper extends SQLiteOpenHelper {
	public static final String DB_NAME = "hhbzqmf.db";

	/**
	 * The old message table and the table of read box ids; onCreate makes both, and onUpgrade also
	 * makes box_read_state when the target version is 259 or higher.
	 */
	public static String push_mes_tb_name = "push_mes_tb";
	public static String box_read_state = "box_read_state";

	/**
	 * These four tables come from onCreate on a fresh install and from onUpgrade when the target
	 * version is 260 or higher.
	 */
	public static String box_mes_tb = "box_mes_tb";
	public static String ban_mes_tb = "ban_mes_tb";
	public static String circle_new_tb = "circle_new_tb";
	public static String addcircle_new_tb = "addcircle_new_tb";
	public static String score_new_tb = "score_new_tb";

	//消息盒子（老）
	public static final String mes_user_id = "user_id";
	/**
	 * These names match the literal column names in the old push table and are reused as columns
	 * of TABLE_PUSH_MES.
	 */
	public static final String mes_addtime = "addtime";
	public static final String mes_content = "content";

	//新消息盒子
	public static final String TABLE_PUSH_MES = "push_mes_tb_new";

	/**
	 * Columns of TABLE_PUSH_MES; href and temp1 to temp3 are appended by onUpgrade when the target
	 * is 274 or higher and the table lacks them.
	 */
	public static final String mes_push_type = "push_type";
	public static final String mes_match_status = "match_status";
	public static final String mes_lottery_id = "lottery_id";
	public static final String mes_news_id = "news_id";
	public static final String mes_match_id = "match_id";
	public static final String mes_is_read = "is_read";
	public static final String mes_href = "href";
	public static final String mes_temp1 = "temp1";
	public static final String mes_temp2 = "temp2";
	public static final String mes_temp3 = "temp3";

	//智能推荐
	public static final String TABLE_CHANNEL = "intell_tab";
	/**
	 * intell_ID is an ordinary INTEGER column beside the autoincrement _id key, so the schema does
	 * not make it unique.
	 */
	public static final String intell_NAME = "name";
	public static final String intell_ORDERID = "orderId";
	public static final String intell_SELECTED = "selected";
	public static final String intell_ID = "id";

	private Context mContext;

	/**
	 * The version goes to SQLiteOpenHelper, which calls onCreate for a new file and onUpgrade when
	 * the stored version is lower than this one.
	 */
	public DBHelper(Context context, int version) {

		super(context, DB_NAME, null, version);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		//消息盒子--老
		String oldPushMesTable = "create table if not exists " + push_mes_tb_name
				+ " (id integer primary key autoincrement,content TEXT,user_id TEXT," +
				"addtime TIMESTAMP default CURRENT_TIMESTAMP)";
		Logger.i("info", "数据库更新了啊=onCreate");
		//消息盒子已读列表的id存储--老
		String readTable = "create table if not exists " + box_read_state
				+ " (id integer primary key autoincrement,box_id TEXT UNIQUE,user_id TEXT," +
				"addtime TIMESTAMP default CURRENT_TIMESTAMP)";

		String boxTable = "create table if not exists " + box_mes_tb
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, box_matchId TEXT,box_type TEXT," +
				"box_xuanzhong TEXT,box_jibenmian  TEXT ,box_peilv  TEXT,box_keyword  TEXT,box_price TEXT)";

		//banner数据的存储
		String banTable = "create table if not exists " + ban_mes_tb
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, ban_type TEXT,ban_href TEXT," +
				"ban_image TEXT,ban_title TEXT,ban_platform  TEXT ,ban_show  TEXT,ban_msg TEXT)";

		//圈子ID数据的存储
		String circleNewTable = "create table if not exists " + circle_new_tb
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, ban_usid TEXT,ban_number TEXT)";


		//圈子增加数据的存储
		String addcircleNewTable = "create table if not exists " + addcircle_new_tb
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, ban_usid TEXT,ban_id TEXT,ban_posts_num TEXT)";

		// No table here references another, so the order of these statements does not matter.
		db.execSQL(readTable);
		//缓存表
		db.execSQL("create table if not exists hhbcache(id "
				+ "integer primary key autoincrement,type varchar(20),"
				+ "content TEXT,addtime TIMESTAMP default CURRENT_TIMESTAMP)");
		//消息盒子--老
		db.execSQL(oldPushMesTable);
		//智能推荐
		String channelTableSql = "create table if not exists "
				+ TABLE_CHANNEL
				+ "(" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ intell_ID + " INTEGER , "
				+ intell_NAME + " TEXT , "
				+ intell_ORDERID + " INTEGER , "
				+ intell_SELECTED + " INTEGER)";
		db.execSQL(channelTableSql);

		//新消息盒子表
		String PushMesTableSql = "create table if not exists "
				+ TABLE_PUSH_MES
				+ "(" +
				"_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ mes_content + " TEXT , "
				+ mes_user_id + " TEXT , "
				+ mes_addtime + " TIMESTAMP default CURRENT_TIMESTAMP, "
				+ mes_push_type + " INTEGER , "
				+ mes_match_status + " TEXT , "
				+ mes_lottery_id + " TEXT , "
				+ mes_news_id + " TEXT , "
				+ mes_match_id + " TEXT , "
				+ mes_is_read + " INTEGER , "
				+ mes_href + " TEXT , "
				+ mes_temp1 + " TEXT , "
				+ mes_temp2 + " TEXT, "
				+ mes_temp3 + " TEXT )";
		// This column list is duplicated in onUpgrade and checked column by column for 274; a
		// column added only here would be missing on upgraded databases.
		db.execSQL(PushMesTableSql);

		db.execSQL(boxTable);
		db.execSQL(banTable);
		db.execSQL(circleNewTable);
		db.execSQL(addcircleNewTable);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The loop runs newVersion minus oldVersion times, but each test uses newVersion rather
		// than i. For example, an upgrade from 258 to 274 makes 16 passes, and each pass runs all
		// three blocks. Because the statements are idempotent, the passes after the first change
		// nothing.
		for (int i = oldVersion; i < newVersion; i++) {
			if (newVersion >= 259) {
				Logger.i("info", "数据库更新了啊" + newVersion);
				//消息盒子已读列表的id存储
				String readTable = "create table if not exists " + box_read_state
						+ " (id integer primary key autoincrement,box_id TEXT UNIQUE,user_id TEXT," +
						"addtime TIMESTAMP default CURRENT_TIMESTAMP)";

				db.execSQL(readTable);
			}
			// With a target of 260 or higher, this block creates the recommendation table, the new
			// message table, and the box, banner and circle tables.
			if (newVersion >= 260) {
				//智能推荐
				String channelTableSql = "create table if not exists "
						+ TABLE_CHANNEL
						+ "(" +
						"_id INTEGER PRIMARY KEY AUTOINCREMENT, "
						+ intell_ID + " INTEGER , "
						+ intell_NAME + " TEXT , "
						+ intell_ORDERID + " INTEGER , "
						+ intell_SELECTED + " INTEGER)";
				db.execSQL(channelTableSql);

				//新消息盒子表
				String PushMesTableSql = "create table if not exists "
						+ TABLE_PUSH_MES
						+ "(" +
						"_id INTEGER PRIMARY KEY AUTOINCREMENT, "
						+ mes_content + " TEXT , "
						+ mes_user_id + " TEXT , "
						+ mes_addtime + " TIMESTAMP default CURRENT_TIMESTAMP, "
						+ mes_push_type + " INTEGER , "
						+ mes_match_status + " TEXT , "
						+ mes_lottery_id + " TEXT , "
						+ mes_news_id + " TEXT , "
						+ mes_match_id + " TEXT , "
						+ mes_is_read + " INTEGER , "
						+ mes_href + " TEXT , "
						+ mes_temp1 + " TEXT , "
						+ mes_temp2 + " TEXT, "
						+ mes_temp3 + " TEXT )";
				db.execSQL(PushMesTableSql);

				String boxTable = "create table if not exists " + box_mes_tb
						+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, box_matchId TEXT,box_type TEXT," +
						"box_xuanzhong TEXT,box_jibenmian  TEXT ,box_peilv  TEXT,box_keyword  TEXT,box_price TEXT)";

				//banner数据的存储
				String banTable = "create table if not exists " + ban_mes_tb
						+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, ban_type TEXT,ban_href TEXT," +
						"ban_image TEXT,ban_title TEXT,ban_platform  TEXT ,ban_show  TEXT,ban_msg TEXT)";

				//圈子ID数据的存储
				String circleNewTable = "create table if not exists " + circle_new_tb
						+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, ban_usid TEXT,ban_number TEXT)";


				//圈子增加数据的存储
				String addcircleNewTable = "create table if not exists " + addcircle_new_tb
						+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, ban_usid TEXT,ban_id TEXT,ban_posts_num TEXT)";



				db.execSQL(boxTable);
				db.execSQL(banTable);
				db.execSQL(circleNewTable);
				db.execSQL(addcircleNewTable);
			}

			if (newVersion >= 274) {
				// Runs the column check one extra time just for the log line.
				Logger.i("------newVersion--进入->" + checkColumnExist1(db, TABLE_PUSH_MES, mes_href));
				try {
					// The check comes before each ALTER TABLE because adding a column that already
					// exists fails. Without it, fresh installs, whose table already has href and
					// the temp columns, and every later loop pass would hit that error.
					if (!checkColumnExist1(db, TABLE_PUSH_MES, mes_href)) {
						db.execSQL("alter table " + TABLE_PUSH_MES + " add " + mes_href + " TEXT");
					}
					if (!checkColumnExist1(db, TABLE_PUSH_MES, mes_temp1)) {
						db.execSQL("alter table " + TABLE_PUSH_MES + " add " + mes_temp1 + " TEXT");
					}
					if (!checkColumnExist1(db, TABLE_PUSH_MES, mes_temp2)) {
						db.execSQL("alter table " + TABLE_PUSH_MES + " add " + mes_temp2 + " TEXT");
					}
					if (!checkColumnExist1(db, TABLE_PUSH_MES, mes_temp3)) {
						db.execSQL("alter table " + TABLE_PUSH_MES + " add " + mes_temp3 + " TEXT");
					}

				} catch (Exception e) {
					// A failure skips the remaining column adds for this pass without aborting the
					// upgrade; the next loop pass runs the checks again.
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 数据库列判断的方法
	 */
	private boolean checkColumnExist1(SQLiteDatabase db, String tableName,
									  String columnName) {
		boolean result = false;
		Cursor cursor = null;
		try {
			// LIMIT 0 returns no rows, but the cursor still carries the table's column names, so
			// the column can be looked up without reading data.
			cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0",
					null);
			if (cursor != null) {
				// getColumnIndex returns -1 for a name the cursor lacks, which leaves result
				// false.
				if (cursor.getColumnIndex(columnName) != -1) {
					result = true;
				}
			}

		} catch (Exception e) {
			// A query failure, such as a missing table, is logged, and false is returned.
			Logger.e("checkColumnExists1..." + e.getMessage());
		} finally {
			// The finally block closes the cursor on both the success and exception paths.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		return result;
	}

}
