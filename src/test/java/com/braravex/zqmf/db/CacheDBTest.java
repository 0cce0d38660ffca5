/*
 * Tests the SQLite cache through its query methods, with a new CacheDB on the application context
 * for each test. Push messages are tied to whichever user id is saved in preferences when they are
 * inserted or read, so the tests switch ids between calls. Other tests cover paging of old
 * messages, channel order and duplicate names, bet boxes, and the set of read box ids.
 */
package com.braravex.zqmf.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.braravex.zqmf.activity.score.bean.ChannelItem;
import com.braravex.zqmf.bean.BoxBean;
import com.braravex.zqmf.bean.PushMesBean;
import com.braravex.zqmf.bean.PushMesCountBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheDBTest {

    private CacheDB db;

    @Before
    public void setUp() {
        db = new CacheDB(RuntimeEnvironment.getApplication());
    }

    /**
     * Only the content, type and read flag vary; every other column gets a fixed value.
     */
    private void push(String content, int type, int isRead) {
        db.insertMesNew(content, type, "", "", "", "", isRead, "ignored", "", "", "", "");
    }

    @Test
    public void pushMessagesAreCountedReadAndDeletedByTypeListForTheUser() {
        // Inserted before any user id is saved; the counts below still include it for user 42.
        push("for all", 2, 0);
        PersonSharePreference.saveUserLogInId("7");
        push("other user", 1, 0);
        PersonSharePreference.saveUserLogInId("42");
        push("one", 1, 0);
        push("three", 3, 0);
        push("four", 4, 1);

        List<PushMesCountBean> counts = db.SelectMesNewCount("1,2,3");
        // Three entries come back for the type list; the first carries "three", the latest insert
        // among types 1 to 3, with count 3.
        assertEquals(3, counts.size());
        assertEquals("three", counts.get(0).getContent());
        assertEquals(3, counts.get(0).getCount());
        // The only type-4 message was stored with read flag 1, and its count is 0.
        assertEquals(0, db.SelectMesNewCount("4").get(0).getCount());
        // The argument picks the read state: 3 messages stored unread are visible to user 42 ("for
        // all", "one", "three"), and 1 is stored read ("four").
        assertEquals(3, db.selectMesUnRead(0));
        assertEquals(1, db.selectMesUnRead(1));

        // Marking is limited to the current user; user 7's type-1 message stays unread.
        db.updateMesRead("1,2,3");
        assertEquals(0, db.selectMesUnRead(0));
        PersonSharePreference.saveUserLogInId("7");
        assertEquals("the other user's message stays unread", 1, db.selectMesUnRead(0));
        PersonSharePreference.saveUserLogInId("42");

        assertEquals(1, db.SelectMesNew("4").size());
        // Deleting by type list leaves the type-4 message; only the delete-all call removes it.
        db.deleteMesByTypeNew("1,2,3");
        assertEquals(0, db.SelectMesNew("1,2,3").size());
        assertEquals(1, db.SelectMesNew("4").size());
        db.deleteMesByTypeNewAll();
        assertEquals(0, db.SelectMesNew("4").size());
    }

    @Test
    public void oldPushMessagesPageNewestFirstAndBelongToTheLoggedInUser() {
        PersonSharePreference.saveUserLogInId("");
        // With an empty user id the list call returns null, not an empty list.
        assertNull(db.SelectMes());
        for (int i = 1; i <= 5; i++) {
            // m1 to m4 belong to user 42 and m5 to user 9.
            db.insertMes("m" + i, i == 5 ? "9" : "42");
        }
        // Newest first over all five rows, page 0 holds m5 and m4, so page 1 of size 2 holds m3
        // and m2.
        List<PushMesBean> page = db.SelectMes(1, 2);
        assertEquals(Arrays.asList("m3", "m2"), Arrays.asList(page.get(0).getContent(), page.get(1).getContent()));
        PersonSharePreference.saveUserLogInId("42");
        // Once the user is 42, only m1 to m4 are listed.
        assertEquals(4, db.SelectMes().size());
        // Deleting the newest entry, m4, by its id leaves m3 on top.
        db.deleteMesById(String.valueOf(db.SelectMes().get(0).getId()));
        assertEquals("m3", db.SelectMes().get(0).getContent());
    }

    @Test
    public void channelsKeepTheirOrderAndNamesOnce() {
        ChannelItem a = new ChannelItem();
        a.setId(11);
        a.setName("a");
        ChannelItem b = new ChannelItem();
        b.setId(12);
        b.setName("b");
        // Channels keep the order of the given list: b gets order 0, and a, id 11, gets order 1.
        db.saveChannel(Arrays.asList(b, a), 1);
        db.insertChannels("c", 13, 5, 0);
        db.insertChannels("c", 14, 6, 0);
        // The repeated name "c" is stored once and the empty name not at all, so list 0 ends up
        // with a single channel.
        db.insertChannels("", 15, 7, 0);

        List<ChannelItem> selected = db.selectChannels(1);
        assertEquals("b", selected.get(0).getName());
        assertEquals(1, selected.get(1).getOrderId());
        assertEquals(11, selected.get(1).getId());
        assertEquals(1, db.selectChannels(0).size());

        // Channels are deleted by name, not by id.
        db.deleteChannelByID("b");
        assertEquals(1, db.selectChannels(1).size());
        db.delAllChannel();
        assertEquals(0, db.selectChannels(1).size() + db.selectChannels(0).size());
    }

    @Test
    public void theBetBoxIsSavedUpdatedAndDeletedAndReadIdsAreRemembered() {
        assertNull(db.getBoxByID("m1"));
        db.saveBox("m1", "1", "3", "base", "1.85", "k", "10");
        // The update overwrites the saved row's fields in place, which the reads below confirm.
        db.updateBox("m1", "2", "0", "base2", "2.10", "k2", "20");
        BoxBean box = db.getBoxByID("m1");
        assertEquals("2", box.getType());
        assertEquals("2.10", box.getPeilv());
        assertEquals("20", box.getPrice());
        db.deleteBoxByID("m1");
        assertNull(db.getBoxByID("m1"));

        // Read box ids: the duplicate "b1" is kept once, the empty id is skipped, and a null user
        // still stores "b3".
        db.insertBoxMes("b1", "42");
        db.insertBoxMes("b1", "42");
        db.insertBoxMes("", "42");
        db.insertBoxMes("b3", null);
        // The argument is a ready SQL IN list with parentheses and quotes; only ids that were
        // stored come back, so "b2" is missing.
        assertEquals(Arrays.asList("b1", "b3"), db.selectMesByIds("('b1','b2','b3')"));
        db.deleteBoxMes();
        assertTrue(db.selectMesByIds("('b1')").isEmpty());
    }
}
