/*
 * Checks the local database helpers and the in-memory ZanQueue through their JSON output. records
 * parses what postQQJson or toJson produce and asserts the outer qq. row inserts ZanedQQ rows with
 * a chosen time. Rows persist between steps within a test, so each step's expectations depend on
 * the steps before it.
 */
package com.ixlarex.superzan.data.db;

import com.google.gson.Gson;
import com.ixlarex.superzan.data.bean.PostZanJson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.ZanQueue;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    private static List<PostZanJson.RecordsBean> records(String json, String qq) {
        PostZanJson p = new Gson().fromJson(json, PostZanJson.class);
        // The outer qq must match before the records are returned.
        assertEquals(qq, p.getQq());
        return p.getRecords();
    }

    private static void row(String qq, Object time) {
        ZanedQQ z = new ZanedQQ();
        z.setQq(qq);
        // String.valueOf lets a test store numbers or unreadable text such as "bad".
        z.setTime(String.valueOf(time));
        z.save();
    }

    /** True QQs are found by number; liked QQs are saved with their time and posted whole or in part. */
    @Test
    public void storesTrueAndLikedQqs() throws Exception {
        DBHelper.saveTrueQQ("10001");
        assertTrue(DBHelper.thisQQIsTrue("10001"));
        assertFalse(DBHelper.thisQQIsTrue("10002"));

        // An empty table yields an empty records list.
        assertTrue(records(DBHelper.postQQJson("9"), "9").isEmpty());
        long before = System.currentTimeMillis();
        DBHelper.saveZanedQQ("111");
        // Polls up to 500 times 10 ms, 5 s, for the saved row to appear.
        for (int i = 0; i < 500 && DBHelper.findAllZanedQQ().isEmpty(); i++) Thread.sleep(10);
        long t = Long.parseLong(DBHelper.findAllZanedQQ().get(0).getTime());
        // The stored time is the millisecond epoch taken during saveZanedQQ.
        assertTrue(t >= before && t <= System.currentTimeMillis());
        row("222", 1);
        row("333", 2);
        List<PostZanJson.RecordsBean> all = records(DBHelper.postQQJson("9"), "9");
        assertEquals(3, all.size());
        // Rows come back in insertion order, "111" first.
        assertEquals("111", all.get(0).getQq());
        assertEquals(String.valueOf(t), all.get(0).getTime());
        // The one-argument postQQJson leaves all rows in place.
        assertEquals(3, DBHelper.findAllZanedQQ().size());

        // With a limit of 2 only "111" and "222" are posted, yet afterwards the table is empty,
        // "333" included.
        List<PostZanJson.RecordsBean> two = records(DBHelper.postQQJson("9", 2), "9");
        assertEquals(2, two.size());
        assertEquals("222", two.get(1).getQq());
        assertEquals("1", two.get(1).getTime());
        assertTrue(DBHelper.findAllZanedQQ().isEmpty());
    }

    /** checkData drops rows not from today (old or unreadable time) and tells whether today's remain. */
    @Test
    public void checkDataKeepsOnlyToday() {
        // An empty table gives false.
        assertFalse(DBHelper.checkData());
        long now = System.currentTimeMillis();
        // 86400000 ms is one day, so this row is from yesterday.
        row("1", now - 86400000L);
        row("2", "bad");
        // Both rows are dropped: one old, one with an unreadable time.
        assertFalse(DBHelper.checkData());
        assertTrue(DBHelper.findAllZanedQQ().isEmpty());
        row("3", now);
        // The same QQ twice; only today's copy remains.
        row("3", now - 86400000L);
        assertTrue(DBHelper.checkData());
        List<ZanedQQ> left = DBHelper.findAllZanedQQ();
        assertEquals(1, left.size());
        assertEquals("3", left.get(0).getQq());
    }

    /** toJson holds the queued QQs and empties the queue. */
    @Test
    public void queueToJsonEmptiesQueue() {
        ZanQueue q = ZanQueue.getInstance();
        q.addZaned("5");
        q.addZaned("6");
        List<PostZanJson.RecordsBean> r = records(q.toJson("9"), "9");
        assertEquals(2, r.size());
        // Queued QQs keep the order they were added in.
        assertEquals("6", r.get(1).getQq());
        assertTrue(q.getZanList().isEmpty());
    }
}
