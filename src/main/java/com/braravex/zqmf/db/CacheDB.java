/*
 * Wraps one SQLite database, opened through DBHelper, as a shared singleton and offers insert,
 * query, update and delete helpers for several tables: a typed string cache, two push message
 * tables, a box read-state table, a channel list, and caches for box, banner and circle counters.
 * Most methods take a handle from the helper and store it in the shared db field. queryTheCursor,
 * selectIdByid and selectChannelsCountByid read that field without always reopening it, so they
 * depend on an earlier call having set it. Push methods that take several types accept a list
 * string, which splitList breaks into values that are bound through placeholders and concat. Most
 * queries on push_mes_tb_new are limited to the logged-in user id or to rows with an empty
 * user_id.
 */
package com.braravex.zqmf.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.braravex.zqmf.activity.score.bean.ChannelItem;
import com.braravex.zqmf.bean.BanBean;
import com.braravex.zqmf.bean.BoxBean;
import com.braravex.zqmf.bean.CacheBean;
import com.braravex.zqmf.bean.PushMesBean;
import com.braravex.zqmf.bean.PushMesCountBean;
import com.braravex.zqmf.bean.PushMesNewBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * getInstance returns one shared instance, but the constructor is public, so building one directly
 * gives a second instance with its own helper and handle.
 */
public class CacheDB {

    /**
     * Created lazily by getInstance from the application context and reused on later calls.
     */
    private static CacheDB mInstance;
    /**
     * Holds the last handle obtained from dbHelper. Most methods overwrite it, three methods read
     * it without reopening, and closeDB closes it.
     */
    private SQLiteDatabase db;
    /**
     * Created once in the constructor; every handle in this class comes from it.
     */
    private DBHelper dbHelper;

    /**
     * Used only by saveCache, getCacheByID, queryTheCursor and deleteByID; the other tables are
     * named by DBHelper constants or by literals.
     */
    private static final String TABLE_NAME = "hhbcache";// 表名


    public CacheDB(Context context) {
        // Uses the application context whichever context the caller passed, and hands the app
        // version code to DBHelper as its second argument.
        this.dbHelper = new DBHelper(context.getApplicationContext(), Tools
                .getAppVersionCode());
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from creating two instances.
     */
    public static CacheDB getInstance(Context context) {
        if (mInstance == null) {
            synchronized (CacheDB.class) {
                if (mInstance == null) {
                    mInstance = new CacheDB(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }


    /**
     * 保存数据
     */
    public void saveCache(String type, String content) {
        // This is a plain insert with no check for an existing type.
        db = dbHelper.getWritableDatabase();
        db.execSQL("insert into " + TABLE_NAME + " (type, content)"
                + " values (?,?)", new Object[]{type, content});
    }

    /**
     * 取cache数据
     *
     * @param type
     * @return
     */
    public ArrayList<CacheBean> getCacheByID(String type) {
        // Returns an empty list, never null, when no row has the type. addtime is read from the
        // table although saveCache does not supply it.
        ArrayList<CacheBean> beans = new ArrayList<CacheBean>();
        db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME
                + " where type = ?", new String[]{type});
        while (cursor.moveToNext()) {
            CacheBean cache = new CacheBean();
            cache.setTyle(cursor.getString(cursor.getColumnIndex("type")));
            cache.setContent(cursor.getString(cursor.getColumnIndex("content")));
            cache.setAddtime(cursor.getString(cursor.getColumnIndex("addtime")));
            beans.add(cache);
        }
        cursor.close();
        return beans;
    }


    /**
     * Uses the db field as it stands, so another method on this instance must have set it first.
     * The caller owns the returned cursor and must close it.
     */
    public Cursor queryTheCursor() {
        return db.rawQuery("select * from " + TABLE_NAME, null);
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    public int deleteByID(String id) {
        // Matches the id column of hhbcache and returns the number of rows removed, 0 when none
        // match.
        db = dbHelper.getWritableDatabase();
        return db.delete(TABLE_NAME, "id = ?", new String[]{id});
    }

    /**
     * 删除所有
     *
     * @return
     */
    public int deleteAllMes() {
        db = dbHelper.getWritableDatabase();
        // Clears the older table named by DBHelper.push_mes_tb_name, not push_mes_tb_new;
        // deleteAllMesNew clears that one.
        return db.delete(DBHelper.push_mes_tb_name, null, null);
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    public int deleteMesById(String id) {
        db = dbHelper.getWritableDatabase();
        return db.delete(DBHelper.push_mes_tb_name, "id = ?", new String[]{id});
    }

    /**
     * 插入数据
     *
     */
    public void insertMes(String content, String userId) {

        // Null or empty content and user id are stored as empty strings. Any failure, including
        // opening the database, is printed and swallowed, so the caller gets no signal.
        try {
            db = dbHelper.getWritableDatabase();
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            if (TextUtils.isEmpty(userId)) {
                userId = "";
            }

            // addtime is stored as text in this pattern, not as epoch milliseconds.
            String time = Tools.mathLongTimeToFormat(System
                            .currentTimeMillis()
                    , "yyyy-MM-dd HH:mm:ss");
            String sql = "insert into " + DBHelper.push_mes_tb_name + "(content,user_id,addtime) values (?,?,?)";
            Object[] bindArgs = new Object[]{content, userId, time};
            db.execSQL(sql.toString(), bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 分页查询推送消息
     *
     * @param startId
     * @param pageSize
     * @return
     */
    public List<PushMesBean> SelectMes(int startId, int pageSize) {
        db = dbHelper.getReadableDatabase();
        List<PushMesBean> list = new ArrayList<>();

        // startId is a page index, not a row id, because the offset is startId * pageSize. For
        // example, startId 2 with pageSize 10 builds Limit 20,10 and returns rows 21 to 30 in
        // newest-first order.
        String sql = "select * from " + DBHelper.push_mes_tb_name + " order by id desc " + "Limit " + (
                (startId) * pageSize) + "," + pageSize;
        Cursor cursor = db.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            PushMesBean bean = new PushMesBean();
            bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
            bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
            bean.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
            bean.setAddtime(cursor.getString(cursor.getColumnIndex("addtime")));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * Unlike the paged overload, this one matches the logged-in user id exactly. It returns null,
     * not an empty list, when that id is empty.
     */
    public List<PushMesBean> SelectMes() {
        db = dbHelper.getReadableDatabase();
        String usid = PersonSharePreference.getUserLogInId();
        List<PushMesBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(usid)) {
            return null;
        }
        String sql = "select * from " + DBHelper.push_mes_tb_name + " where user_id=? order by id desc";
        Cursor cursor = db.rawQuery(sql, new String[]{usid});
        while (cursor.moveToNext()) {
            PushMesBean bean = new PushMesBean();
            bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
            bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
            bean.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
            bean.setAddtime(cursor.getString(cursor.getColumnIndex("addtime")));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    public int deleteAllMesNew() {
        db = dbHelper.getWritableDatabase();
        // Clears push_mes_tb_new for every user, unlike deleteMesByTypeNewAll, which keeps rows of
        // other user ids.
        return db.delete("push_mes_tb_new", null, null);
    }

    /**
     * 删除
     *
     * @param id
     * @return
     */
    public int deleteMesByIdNew(String id) {
        db = dbHelper.getWritableDatabase();
        // push_mes_tb_new is keyed by _id, not by id as in the older table.
        return db.delete("push_mes_tb_new", "_id = ?", new String[]{id});
    }

    /**
     * 按推送类型删除
     *
     * @param type
     * @return
     */
    public int deleteMesByTypeNew(String type) {
        db = dbHelper.getWritableDatabase();
        String sql = null;
        String[] args;
        // A type longer than two characters is treated as a list. For example, "(1,2)" splits into
        // 1 and 2, builds push_type in (?,?) and binds 1, 2 and the user id. A one- or
        // two-character type such as "12" is bound as a single value.
        if (type.length() > 2) {
            String[] types = splitList(type);
            sql = "delete from push_mes_tb_new where  push_type in " + placeholders(types.length)
                    + " and (user_id = ? or user_id = '')";
            args = concat(types, currentUserId());

        } else {
            sql = "delete from push_mes_tb_new where  push_type = ? and (user_id = ? or user_id = '')";
            args = new String[]{type, currentUserId()};

        }
        Logger.i("info", "===type==sql=" + sql);
        db.execSQL(sql, args);
        // execSQL reports no affected-row count, so this returns 0 whatever was deleted.
        return 0;
    }

    public int deleteMesByTypeNewAll() {
        db = dbHelper.getWritableDatabase();
        String sql = null;
        // Removes the current user's rows and rows stored with an empty user_id, leaving rows of
        // other user ids.
        sql = "delete from push_mes_tb_new where user_id = ? or user_id = ''";
        Logger.i("info", "===type==sql=" + sql);
        db.execSQL(sql, new Object[]{currentUserId()});
        return 0;
    }

    /**
     * 插入数据
     *
     */
    public void insertMesNew(String content, int push_type, String match_status, String lottery_id,
                             String news_id, String match_id, int is_read, String user_id, String href,
                             String temp1, String temp2, String temp3) {

        try {
            Logger.i("info", "==content=" + content + ";push_type=" + push_type + ";read=" + is_read);
            db = dbHelper.getWritableDatabase();
            if (TextUtils.isEmpty(content)) {
                content = "";
            }

            // The user_id argument is ignored and replaced by the logged-in id at insert time.
            // Only content is defaulted to empty; the other fields are bound as given.
            user_id = PersonSharePreference.getUserLogInId();
            String time = Tools.mathLongTimeToFormat(System
                            .currentTimeMillis()
                    , "yyyy-MM-dd HH:mm:ss");
            String sql = "insert into push_mes_tb_new(content,user_id,addtime,push_type,match_status,lottery_id,news_id,match_id,is_read,href,temp1,temp2,temp3) values (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Values must follow the order of the 13 columns in the insert; push_type and is_read
            // are bound as Integer objects.
            Object[] bindArgs = new Object[]{content, user_id, time, push_type, match_status, lottery_id, news_id, match_id, is_read, href,
                    temp1, temp2, temp3};
            db.execSQL(sql.toString(), bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 按推送类型查询
     *
     * @param type
     * @return
     */
    public List<PushMesNewBean> SelectMesNew(String type) {
        String sql = null;
        db = dbHelper.getReadableDatabase();
        List<PushMesNewBean> list = new ArrayList<>();
        String[] args;
        // Here the list threshold is more than three characters. "(1,2)" becomes push_type in
        // (?,?) with the arguments 1, 2 and the user id, while a type of up to three characters
        // such as "123" is bound as one value.
        if (type.length() > 3) {
            String[] types = splitList(type);
            sql = "select * from push_mes_tb_new where push_type in " + placeholders(types.length)
                    + " and (user_id = ? or user_id = '') order by _id desc";
            args = concat(types, currentUserId());
        } else {
            sql = "select * from push_mes_tb_new where push_type = ? and (user_id = ? or user_id = '') order by _id desc";
            args = new String[]{type, currentUserId()};
        }

        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            PushMesNewBean bean = new PushMesNewBean();
            bean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
            // The bean's user id comes from column temp2 and its expert id from temp1, not from
            // user_id. insertMesNew fills temp1 and temp2 from its own arguments.
            bean.setUser_id(cursor.getString(cursor.getColumnIndex("temp2")));
            bean.setAddtime(cursor.getString(cursor.getColumnIndex("addtime")));
            bean.setPush_type(cursor.getInt(cursor.getColumnIndex("push_type")));
            bean.setMatch_status(cursor.getString(cursor.getColumnIndex("match_status")));
            bean.setLottery_id(cursor.getString(cursor.getColumnIndex("lottery_id")));
            bean.setNews_id(cursor.getString(cursor.getColumnIndex("news_id")));
            bean.setMatch_id(cursor.getString(cursor.getColumnIndex("match_id")));
            bean.setIs_read(cursor.getInt(cursor.getColumnIndex("is_read")));
            bean.setHref(cursor.getString(cursor.getColumnIndex("href")));
            bean.setExpert_id(cursor.getString(cursor.getColumnIndex("temp1")));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * 按推送类型和用户查询
     *
     * @param type
     * @param userId
     * @return
     */
    public List<PushMesNewBean> SelectWinNew(String type, String userId) {
        // Matches user_id exactly, so rows stored with an empty user_id are excluded, unlike
        // SelectMesNew. type is bound as one value with no list splitting.
        db = dbHelper.getReadableDatabase();
        List<PushMesNewBean> list = new ArrayList<>();
        String sql = "select * from push_mes_tb_new where push_type = ? and user_id = ? order by _id desc";
        Logger.i("sssss", "ssssssssql" + sql);
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(type), String.valueOf(userId)});
        while (cursor.moveToNext()) {
            PushMesNewBean bean = new PushMesNewBean();
            bean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
            bean.setUser_id(cursor.getString(cursor.getColumnIndex("temp2")));
            bean.setAddtime(cursor.getString(cursor.getColumnIndex("addtime")));
            bean.setPush_type(cursor.getInt(cursor.getColumnIndex("push_type")));
            bean.setMatch_status(cursor.getString(cursor.getColumnIndex("match_status")));
            bean.setLottery_id(cursor.getString(cursor.getColumnIndex("lottery_id")));
            bean.setNews_id(cursor.getString(cursor.getColumnIndex("news_id")));
            bean.setMatch_id(cursor.getString(cursor.getColumnIndex("match_id")));
            bean.setIs_read(cursor.getInt(cursor.getColumnIndex("is_read")));
            bean.setHref(cursor.getString(cursor.getColumnIndex("href")));
            bean.setExpert_id(cursor.getString(cursor.getColumnIndex("temp1")));
            Logger.i("sssss", "ssssssssql" + bean.getMatch_id());
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * 按推送类型查询最新内容及未读数
     *
     * @param type
     * @return
     */
    public List<PushMesCountBean> SelectMesNewCount(String type) {
        db = dbHelper.getReadableDatabase();
        List<PushMesCountBean> list = new ArrayList<>();
        String sql = null;
        String[] args;
        String userId = currentUserId();
        // Every returned row carries one message content plus the same count. The subquery counts
        // unread rows (is_read = 0) for the types and user, and the outer query lists all their
        // rows newest first. With no matching rows the list is empty.
        if (type.length() > 3) {
            String[] types = splitList(type);
            String in = placeholders(types.length);
            sql = "select content,(select count(_id) from push_mes_tb_new where push_type in " + in
                    + " and is_read = 0 and (user_id = ? or user_id = '')) as count from push_mes_tb_new where push_type in "
                    + in + " and (user_id = ? or user_id = '') order by _id desc";
            // The placeholders appear twice, so the arguments repeat: "(1,2)" with user id u gives
            // 1, 2, u, 1, 2, u, in the order the question marks occur.
            args = concat(concat(concat(types, userId), types), userId);
        } else {
            sql = "select content,(select count(_id) from push_mes_tb_new where push_type = ?"
                    + " and is_read = 0 and (user_id = ? or user_id = '')) as count from push_mes_tb_new where push_type = ?"
                    + " and (user_id = ? or user_id = '') order by _id desc";
            args = new String[]{type, userId, type, userId};
        }
        Cursor cursor = db.rawQuery(sql, args);
        Logger.i("info", "======1234=" + sql + ";cursor.count=" + cursor.getCount());
        while (cursor.moveToNext()) {
            PushMesCountBean bean = new PushMesCountBean();
            bean.setContent(cursor.getString(cursor.getColumnIndex("content")));
            bean.setCount(cursor.getInt(cursor.getColumnIndex("count")));
            list.add(bean);
        }
        cursor.close();
        Logger.i("info", "======1234566=" + list.size());
        return list;
    }

    /**
     * 更新数据
     */
    public void updateMesRead(String type) {
        try {
            db = dbHelper.getWritableDatabase();
            String sql = null;
            String[] args;
            // Changes only unread rows of the given types, for the current user and for empty-user
            // rows. It uses the same more-than-three-character list threshold as SelectMesNew.
            if (type.length() > 3) {
                String[] types = splitList(type);
                sql = "update push_mes_tb_new set is_read = 1 where push_type in " + placeholders(types.length)
                        + " and is_read = 0 and (user_id = ? or user_id = '')";
                args = concat(types, currentUserId());
            } else {
                sql = "update push_mes_tb_new set is_read = 1 where push_type = ?"
                        + " and is_read = 0 and (user_id = ? or user_id = '')";
                args = new String[]{type, currentUserId()};
            }
            db.execSQL(sql, args);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新数据
     */
    public void updateMesReadAll() {
        try {
            db = dbHelper.getWritableDatabase();
            // Applies to every push type of the current user and of empty-user rows.
            String sql = "update push_mes_tb_new set is_read = 1 where is_read = 0 and (user_id = ? or user_id = '')";
            Logger.i("update", "----------updateMesReadAll" + sql);
            db.execSQL(sql, new Object[]{currentUserId()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取数据量
     *
     * @return
     */
    public int selectMesUnRead(int is_read) {
        try {
            db = dbHelper.getReadableDatabase();
            // is_read is an int concatenated into the SQL. count(_id) yields exactly one row, so
            // the loop reads it once; 0 is returned if anything throws.
            String sql = "select count(_id) as count from push_mes_tb_new where is_read = " + is_read
                    + " and (user_id = ? or user_id = '')";
            Cursor cursor = db.rawQuery(sql, new String[]{currentUserId()});
            int count = 0;
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));
            }
            cursor.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 插入数据
     */
    public void insertBoxMes(String id, String userId) {
        try {
            db = dbHelper.getWritableDatabase();
            // The existence check runs before the empty-id check, so an empty id costs one lookup
            // and then returns without inserting. An id already present is never inserted twice,
            // whatever userId is given.
            if (selectIdByid(id) < 1) {// 没有拿过此推荐
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                if (TextUtils.isEmpty(userId)) {
                    userId = "";
                }
                String time = Tools.mathLongTimeToFormat(System
                                .currentTimeMillis()
                        , "yyyy-MM-dd HH:mm:ss");
                String sql = "insert into " + DBHelper.box_read_state + " (box_id,user_id,addtime) values (?,?,?)";
                Object[] bindArgs = new Object[]{id, userId, time};
                db.execSQL(sql.toString(), bindArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 查询已读的box_id
     *
     * @param ids
     * @return
     */
    public List<String> selectMesByIds(String ids) {
        db = dbHelper.getReadableDatabase();
        List<String> list = new ArrayList<>();
        // ids uses the same list format as the push types, so "('a','b')" yields a and b. There is
        // no length threshold, so a single id "a" becomes in (?). The result is the subset of the
        // given ids found in the table.
        String[] args = splitList(ids);
        String sql = "select box_id from " + DBHelper.box_read_state + " where box_id in " + placeholders(args.length);
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("box_id")));
        }
        cursor.close();
        return list;
    }

    /**
     * 根据id取值
     *
     * @return
     */
    public int selectIdByid(String id) {
        // Opens a handle only when db is still null and otherwise reuses whatever the field holds.
        // The result is a row count, 0 when the id is absent.
        if (db == null) {
            db = dbHelper.getReadableDatabase();
        }
        String sql = "select box_id from " + DBHelper.box_read_state + " where box_id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(id)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * 删除所有
     *
     * @return
     */
    public int deleteBoxMes() {
        // Removes every read-state row for all users and returns the count removed.
        db = dbHelper.getWritableDatabase();
        return db.delete(DBHelper.box_read_state, null, null);
    }


    /**
     * Returns channels whose selected flag equals the argument, sorted by orderId, or null instead
     * of a list if the query throws.
     */
    public List<ChannelItem> selectChannels(int selected) {
        db = dbHelper.getReadableDatabase();
        try {
            List<ChannelItem> list = new ArrayList<>();
            String sql = "select * from intell_tab where selected = " + selected + " order by orderId";
            Cursor cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                ChannelItem item = new ChannelItem();
                item.setId(cursor.getInt(cursor.getColumnIndex("id")));
                item.setName(cursor.getString(cursor.getColumnIndex("name")));
                item.setOrderId(cursor.getInt(cursor.getColumnIndex("orderId")));
                item.setSelected(cursor .getInt(cursor.getColumnIndex("selected")));
                list.add(item);
            }
            cursor.close();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 插入数据
     */
    public void insertChannels(String name, int id, int orderId, int selected) {
        // An empty name returns early, and a name already stored is skipped. Through this path the
        // table therefore holds at most one row per name, though addCache inserts without that
        // check.
        try {
            db = dbHelper.getWritableDatabase();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            if (selectChannelsCountByid(name) < 1) {
                String sql = "insert into intell_tab (id,name,orderId,selected) values (?,?,?,?)";
                Object[] bindArgs = new Object[]{id, name, orderId, selected};
                db.execSQL(sql, bindArgs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据name查询数据
     *
     * @return
     */
    public int selectChannelsCountByid(String name) {
        // Follows the same shared-handle rule as selectIdByid and counts rows whose name matches
        // exactly.
        if (db == null) {
            db = dbHelper.getReadableDatabase();
        }
        String sql = "select _id from intell_tab where name = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(name)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * 删除
     *
     * @param name
     * @return
     */
    public int deleteChannelByID(String name) {
        db = dbHelper.getWritableDatabase();
        return db.delete("intell_tab", "name = ? ", new String[]{name});
    }

    /**
     * Uses a local handle and leaves the db field untouched. Returns false when insert reports -1
     * or anything throws; it does not check for an existing name.
     */
    public boolean addCache(ChannelItem cache) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", cache.getName());
            values.put("id", cache.getId());
            values.put("orderId", cache.getOrderId());
            values.put("selected", cache.getSelected());
            long result = db.insert("intell_tab", null, values);
            if (result == -1) {
                return false;
            }
        } catch (Exception e) {
            return false;

        }
        return true;
    }

    /**
     * Rewrites each item's orderId to its list position, starting at 0, and sets its selected flag
     * before inserting, so the passed items are changed in place. A failed insert of one item is
     * ignored and the loop goes on.
     */
    public void saveChannel(List<ChannelItem> list, int selected) {
        for (int i = 0; i < list.size(); i++) {
            ChannelItem item = list.get(i);
            item.setOrderId(i);
            item.setSelected(selected);
            addCache(item);
        }
    }

    /**
     * Deletes all channels, then resets the intell_tab entry in sqlite_sequence so the next
     * autoincremented key starts again from 1. If the table has no such entry, the update changes
     * nothing.
     */
    public void delAllChannel() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("DELETE FROM intell_tab;");
        revertSeq();
    }

    private void revertSeq() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("update sqlite_sequence set seq=0 where name='intell_tab'");
    }

    /**
     * Closes only the handle held in the db field; addCache, delAllChannel and revertSeq use local
     * handles that are not tracked here.
     */
    public void closeDB() {
        if (db != null) {
            db.close();
        }

    }

    /**
     * 保存数据
     */
    public void saveBox(String id, String type, String xuanzhong, String jibenmian, String peilv, String keyword, String price) {
        // A plain insert keyed by box_matchId with no existence check. updateBox changes an
        // existing row, and getBoxByID reads only the first matching row.
        db = dbHelper.getWritableDatabase();
        String sql = "insert into " + DBHelper.box_mes_tb
                + " (box_matchId,box_type,box_xuanzhong, box_jibenmian,box_peilv,box_keyword,box_price) values (?,?,?,?,?,?,?)";
        db.execSQL(sql, new Object[]{id, type, xuanzhong, jibenmian, peilv, keyword, price});
        Logger.i("aaaaa", "aaaaaa" + id + jibenmian);
    }

    /**
     * 取box缓存
     *
     * @param id
     * @return
     */
    public BoxBean getBoxByID(String id) {
        // Returns null when no row matches. Otherwise the loop walks every match but copies fields
        // only from the first, so later duplicates are ignored.
        BoxBean bean = new BoxBean();
        db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + DBHelper.box_mes_tb + " where box_matchId = ?",
                new String[]{String.valueOf(id)});
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        while (cursor.moveToNext()) {
            if (cursor.isFirst()) {
                bean.setMatchId(cursor.getString(cursor.getColumnIndex("box_matchId")));
                bean.setType(cursor.getString(cursor.getColumnIndex("box_type")));
                bean.setXuanzhong(cursor.getString(cursor.getColumnIndex("box_xuanzhong")));
                bean.setJibenmian(cursor.getString(cursor.getColumnIndex("box_jibenmian")));
                bean.setPeilv(cursor.getString(cursor.getColumnIndex("box_peilv")));
                bean.setKeyword(cursor.getString(cursor.getColumnIndex("box_keyword")));
                bean.setPrice(cursor.getString(cursor.getColumnIndex("box_price")));
            }
        }
        cursor.close();
        return bean;
    }


    /**
     * 删除推荐接口
     */
    public int deleteBoxByID(String id) {
        db = dbHelper.getWritableDatabase();
        return db.delete(DBHelper.box_mes_tb, "box_matchId = ?", new String[]{id});
    }

    /**
     * 更新数据
     */
    public void updateBox(String id, String type, String xuanzhong, String jibenmian, String peilv, String keyword, String price) {
        try {
            db = dbHelper.getWritableDatabase();
            Logger.i("aaaaa", "ssssssss" + id + jibenmian);
            // Binds the six new values first and the match id last, in the order of the
            // placeholders. With no stored row it changes nothing and raises no error.
            String sql = "update " + DBHelper.box_mes_tb + " set box_type = ?,box_xuanzhong=?,box_jibenmian=?,box_peilv=?"
                    + ",box_keyword=?,box_price=? where box_matchId=?";
            Logger.i("info", "====ss=" + sql);
            db.execSQL(sql, new Object[]{type, xuanzhong, jibenmian, peilv, keyword, price, id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存数据
     */
    public void saveBan(String type, BanBean bean) {
        db = dbHelper.getWritableDatabase();
        // bean must not be null, since its getters are called directly. The type becomes the
        // ban_type key that getBanByID and updateBan match.
        String sql = "insert into " + DBHelper.ban_mes_tb
                + " (ban_type,ban_href,ban_image,ban_title, ban_platform,ban_show,ban_msg) values (?,?,?,?,?,?,?)";
        db.execSQL(sql, new Object[]{type, bean.getHref(), bean.getImage(), bean.getTitle(), bean.getPlatform(), bean.getShow(), bean.getMsg()});
    }

    /**
     * 取ban缓存
     *
     * @param id
     * @return
     */
    public BanBean getBanByID(String id) {
        // id is matched against ban_type, the key written by saveBan. The same null-when-absent
        // and first-row rules apply as in getBoxByID.
        BanBean bean = new BanBean();
        db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + DBHelper.ban_mes_tb + " where ban_type = ?",
                new String[]{String.valueOf(id)});
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        while (cursor.moveToNext()) {
            if (cursor.isFirst()) {
                bean.setHref(cursor.getString(cursor.getColumnIndex("ban_href")));
                bean.setImage(cursor.getString(cursor.getColumnIndex("ban_image")));
                bean.setTitle(cursor.getString(cursor.getColumnIndex("ban_title")));
                bean.setPlatform(cursor.getString(cursor.getColumnIndex("ban_platform")));
                bean.setShow(cursor.getString(cursor.getColumnIndex("ban_show")));
                bean.setMsg(cursor.getString(cursor.getColumnIndex("ban_msg")));
            }
        }
        cursor.close();
        return bean;
    }

    /**
     * 更新数据
     */
    public void updateBan(String type, BanBean bean) {
        try {
            db = dbHelper.getWritableDatabase();
            String sql = "update " + DBHelper.ban_mes_tb + " set ban_href = ?,ban_image=?,ban_title=?,ban_platform=?"
                    + ",ban_show=?,ban_msg=? where ban_type=?";
            Logger.i("info", "====ss=" + sql);
            // type is bound last because it fills the where clause.
            db.execSQL(sql, new Object[]{bean.getHref(), bean.getImage(), bean.getTitle(), bean.getPlatform(),
                    bean.getShow(), bean.getMsg(), type});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存新贴数
     */
    public void savecircle_newBan(String id, String number) {
        db = dbHelper.getWritableDatabase();
        // A plain insert per user id with no existence check; updatecircle_newBan changes an
        // existing row instead.
        String sql = "insert into " + DBHelper.circle_new_tb + " (ban_usid,ban_number) values (?,?)";
        db.execSQL(sql, new Object[]{id, number});
        Logger.i("info", "===savecircle_newBan==" + sql);
    }

    /**
     * 取新贴数
     *
     * @param id
     * @return
     */
    public String getcircle_newByID(String id) {
        // Returns null when the user id has no row; otherwise returns ban_number from the first
        // matching row.
        String number = new String();
        db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + DBHelper.circle_new_tb + " where ban_usid = ?",
                new String[]{String.valueOf(id)});
        Logger.i("info", "===getcircle_newByID==");
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        while (cursor.moveToNext()) {
            if (cursor.isFirst()) {
                number = cursor.getString(cursor.getColumnIndex("ban_number"));
            }
        }
        cursor.close();
        return number;
    }

    /**
     * 更新新贴数
     */
    public void updatecircle_newBan(String id, String number) {
        try {
            db = dbHelper.getWritableDatabase();
            String sql = "update " + DBHelper.circle_new_tb + " set ban_number = ? where ban_usid=?";
            Logger.i("info", "===updatecircle_newBan==" + sql);
            // String.valueOf turns a null number or id into the text null before binding.
            db.execSQL(sql, new Object[]{String.valueOf(number), String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存话题数
     */
    public void saveaddcircle_newBan(String userid, String id, String number) {
        db = dbHelper.getWritableDatabase();
        // Rows are keyed by the pair of user id and ban_id, with no existence check.
        String sql = "insert into " + DBHelper.addcircle_new_tb + " (ban_usid,ban_id,ban_posts_num) values (?,?,?)";
        db.execSQL(sql, new Object[]{userid, id, number});
        Logger.i("info", "===saveaddcircle_newBan==" + sql);
    }

    /**
     * 取话题数
     */
    public String getaddcircle_newByID(String userid, String id) {
        String number = new String();
        db = dbHelper.getReadableDatabase();
        // Both ban_id and ban_usid must match, and the arguments are bound in that order. The null
        // and first-row rules are the same as in getcircle_newByID.
        Cursor cursor = db.rawQuery("select * from " + DBHelper.addcircle_new_tb + " where ban_id = ?"
                + " and ban_usid=?", new String[]{String.valueOf(id), String.valueOf(userid)});
        Logger.i("info", "===getaddcircle_newByID==");
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        while (cursor.moveToNext()) {
            if (cursor.isFirst()) {
                number = cursor.getString(cursor.getColumnIndex("ban_posts_num"));
            }
        }
        cursor.close();
        return number;
    }

    /**
     * 更新话题数
     */
    public void updateaddcircle_newBan(String userid, String id, String number) {
        try {
            db = dbHelper.getWritableDatabase();
            String sql = "update " + DBHelper.addcircle_new_tb + " set ban_posts_num = ? where ban_id=?"
                    + " and ban_usid=?";
            Logger.i("info", "===updateaddcircle_newBan==" + sql);
            // The bind order is number, id, then userid, in the order of the placeholders.
            db.execSQL(sql, new Object[]{String.valueOf(number), String.valueOf(id), String.valueOf(userid)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * String.valueOf turns a null login id into the four-character text null rather than binding
     * null. That text matches only rows that hold it, besides empty-user rows.
     */
    private static String currentUserId() {
        return String.valueOf(PersonSharePreference.getUserLogInId());
    }

    /**
     * Accepts a bare or parenthesized comma list with optional single quotes around each item:
     * "('1', '2')" gives 1 and 2, and "3" gives a one-element array. Null gives an empty array. An
     * empty string gives one empty element, because split returns the whole string when there is
     * no comma.
     */
    private static String[] splitList(String list) {
        if (list == null) {
            return new String[0];
        }
        String value = list.trim();
        if (value.startsWith("(")) {
            value = value.substring(1);
        }
        if (value.endsWith(")")) {
            value = value.substring(0, value.length() - 1);
        }
        String[] parts = value.split(",");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.length() >= 2 && part.startsWith("'") && part.endsWith("'")) {
                part = part.substring(1, part.length() - 1);
            }
            parts[i] = part;
        }
        return parts;
    }

    /**
     * Builds one question mark per value, so 3 gives (?,?,?) and 0 gives ().
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < count; i++) {
            sb.append(i > 0 ? ",?" : "?");
        }
        return sb.append(")").toString();
    }

    /**
     * Returns a new array with first's items followed by rest, so [1, 2] and u give [1, 2, u];
     * neither input is changed. Nested calls build the doubled argument list used by
     * SelectMesNewCount.
     */
    private static String[] concat(String[] first, String... rest) {
        String[] result = new String[first.length + rest.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(rest, 0, result, first.length, rest.length);
        return result;
    }


}
