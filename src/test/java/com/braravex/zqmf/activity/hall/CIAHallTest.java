/*
 * Drives the chat hall screen under Robolectric. A stub HTTP server supplies the counts and
 * history, and a real loopback ServerSocket on port 9127 plays the hall's chat server. Each test
 * opens the listener before building the activity, then accepts the one connection the activity
 * makes. It reads or writes frames made of a 12-byte header and a body whose length sits
 * big-endian in header bytes 10 and 11. Rows are checked through row, which binds a holder
 * offscreen and joins its texts, and background work is given time with settle.
 */
package com.braravex.zqmf.activity.hall;

import static com.braravex.zqmf.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The chat hall: its header counts and history from the server, chatting over the hall socket and sharing a tip into it. */
@RunWith(RobolectricTestRunner.class)
public class CIAHallTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the class, before any activity is built, so the hall's HTTP loads for
        // counts and history find a server.
        StubServer.start();
    }

    /** The texts of the hall row at position, bound as the list binds it. */
    private static String row(RecyclerView list, int position) {
        // A fresh holder is created and bound here instead of reading the RecyclerView's children,
        // so the check does not depend on the list having been laid out. It uses the view type the
        // adapter reports for that position.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        StringBuilder out = new StringBuilder();
        // A breadth-first walk over the row: each TextView appends its text and '|', each
        // ViewGroup queues its children, and other views add nothing. Hidden views are included. A
        // row with a name and a message yields "name|message|".
        View[] stack = {holder.itemView};
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<View>(java.util.Arrays.asList(stack));
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView) {
                out.append(((TextView) v).getText()).append('|');
            } else if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    views.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return out.toString();
    }

    @Test
    public void hallShowsHistoryAndChatsOverTheSocket() throws Exception {
        // Stored before setup, so any read of the login id while the activity starts already finds
        // "42".
        PersonSharePreference.saveUserLogInId("42");
        // The listener takes a backlog of 1 on loopback. The 10 s timeout makes accept throw
        // SocketTimeoutException instead of hanging if the activity never connects.
        ServerSocket hall = new ServerSocket(9127, 1, InetAddress.getByName("127.0.0.1"));
        hall.setSoTimeout(10000);
        ActivityController<CIAHallActivity> controller = Robolectric.buildActivity(CIAHallActivity.class).setup();
        CIAHallActivity activity = controller.get();
        // Blocks until the activity's socket connects, so setup() must already have run.
        Socket client = hall.accept();
        DataInputStream in = new DataInputStream(client.getInputStream());
        DataOutputStream out = new DataOutputStream(client.getOutputStream());
        byte[] head = new byte[12];
        in.readFully(head);
        assertEquals(0x7F, head[0]);
        assertEquals(19, head[3]); // the handshake comes first
        // Skips the handshake body. Its length is (head[10] & 0xFF) << 8 | (head[11] & 0xFF), so
        // bytes 0x01, 0x2C give 300. The masks stop a byte such as 0x90 from sign-extending into a
        // negative int.
        in.readFully(new byte[((head[10] & 0xFF) << 8) | (head[11] & 0xFF)]);
        settle(1500);

        TextView mfTotal = (TextView) activity.findViewById(R.id.mf_tab).findViewById(R.id.mf_total_news);
        assertEquals("魔方推荐共12条", mfTotal.getText().toString());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_hall);
        // Both history rows come from the HTTP answer, in server order.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(row(list, 0), row(list, 0).contains("今晚有球"));
        assertTrue(row(list, 1), row(list, 1).contains("大家好"));

        // a message from the hall arrives as a CLIENT_CHATDATA frame
        byte[] body = Pill.ChatData.newBuilder().setHeader(Pill.ChatHeader.newBuilder().setCode(1).build())
                .setUid(9).setUname("球迷A").setMsg("开球了").build().toByteArray();
        // Bytes 2-3 carry 3548 big-endian as 0x0D, 0xDC. The length goes into byte 11 alone, with
        // byte 10 left 0, so this frame is only well-formed for bodies under 256 bytes.
        out.write(new byte[] {0x7F, 1, (byte) (3548 >> 8), (byte) 3548, 0, 0, 0, 0, 0, 0, 0, (byte) body.length});
        out.write(body);
        // Flushed before settling, so the bytes have left the stream while the activity's reader
        // runs.
        out.flush();
        settle(1500);
        // The pushed message is appended after the two history rows.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(row(list, 2), row(list, 2).contains("开球了"));

        // an empty message is refused; a typed one is listed and sent on the socket
        View send = activity.findViewById(R.id.tv_send);
        // With nothing typed, the click shows a toast and adds no row. The count checked after the
        // next send is 4, not 5.
        send.performClick();
        assertEquals("请输入发送内容...", ShadowToast.getTextOfLatestToast());
        EditText input = (EditText) activity.findViewById(R.id.et_input);
        input.setText("加油");
        send.performClick();
        settle(500);
        // The sent message is listed locally at once as position 3 with the SENDMSG type, and the
        // input is emptied.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("", input.getText().toString());
        assertEquals(CIAHallAdapter.SENDMSG, list.getAdapter().getItemViewType(3));
        // Frames are read until one with command 3548 appears, and any other frames the activity
        // wrote meanwhile are dropped. The client socket has no read timeout, so this loop blocks
        // if that frame never comes.
        String sent = null;
        while (sent == null) {
            in.readFully(head);
            byte[] data = new byte[((head[10] & 0xFF) << 8) | (head[11] & 0xFF)];
            in.readFully(data);
            if ((((head[2] & 0xFF) << 8) | (head[3] & 0xFF)) == 3548) {
                sent = Pill.ChatData.parseFrom(data).getMsg();
            }
        }
        assertEquals("加油", sent);
        // The activity is destroyed before the sockets close, so it is gone before its connection
        // ends.
        controller.destroy();
        client.close();
        hall.close();
    }

    @Test
    public void theHallSaysSoWhenTheServerClosesTheConnection() throws Exception {
        ServerSocket hall = new ServerSocket(9127, 1, InetAddress.getByName("127.0.0.1"));
        hall.setSoTimeout(10000);
        ActivityController<CIAHallActivity> controller = Robolectric.buildActivity(CIAHallActivity.class).setup();
        Socket client = hall.accept();
        DataInputStream in = new DataInputStream(client.getInputStream());
        byte[] head = new byte[12];
        in.readFully(head);
        // The handshake is read and discarded, so the connection is fully up before the check that
        // the failure view is hidden.
        in.readFully(new byte[((head[10] & 0xFF) << 8) | (head[11] & 0xFF)]);
        settle(500);
        View linkFail = controller.get().findViewById(R.id.tv_link_fail);
        assertEquals(View.GONE, linkFail.getVisibility());

        // Closing from the server side ends the activity's connection. After settling,
        // tv_link_fail has to be VISIBLE.
        client.close();
        settle(1500);
        assertEquals(View.VISIBLE, linkFail.getVisibility());
        controller.destroy();
        hall.close();
    }

    @Test
    public void aPickedTipIsSharedIntoTheHallWithAComment() throws Exception {
        ServerSocket hall = new ServerSocket(9127, 1, InetAddress.getByName("127.0.0.1"));
        hall.setSoTimeout(10000);
        ActivityController<CIAHallActivity> controller = Robolectric.buildActivity(CIAHallActivity.class).setup();
        CIAHallActivity activity = controller.get();
        Socket client = hall.accept();
        DataInputStream in = new DataInputStream(client.getInputStream());
        // No header is read here. The handshake stays in the stream until the loop below drains
        // it: its byte 3 is 19, while 3548's low byte is 0xDC.
        settle(1500);
        activity.findViewById(R.id.iv_menu_2).performClick();
        // Robolectric only records started activities, so each next screen is built by hand from
        // the recorded intent.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(HallListActivity.class.getName(), pick.getComponent().getClassName());

        // the first tab lists the tip boxes; next needs a pick
        HallListActivity list = Robolectric.buildActivity(HallListActivity.class, pick).setup().get();
        settle(1500);
        // Next with no box picked shows the toast and starts nothing.
        list.findViewById(R.id.iv_icon_next).performClick();
        assertEquals(list.getString(R.string.hall_selector_send_content), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        // The boxes list sits in the first fragment of HallListActivity.
        ListView boxes = (ListView) list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_alerts_circle_hot);
        assertEquals(2, boxes.getAdapter().getCount());
        // With a null convertView the adapter inflates a new row. Clicking that row is what picks
        // the box.
        View box = boxes.getAdapter().getView(0, null, boxes);
        assertEquals("英超", ((TextView) box.findViewById(R.id.tv_hall_box_name)).getText().toString());
        box.performClick();
        list.findViewById(R.id.iv_icon_next).performClick();
        Intent compose = shadowOf(list).getNextStartedActivity();
        assertEquals(HallContentActivity.class.getName(), compose.getComponent().getClassName());

        HallContentActivity content = Robolectric.buildActivity(HallContentActivity.class, compose).setup().get();
        // The picked box's name is carried through the compose intent.
        assertEquals("英超", ((TextView) content.findViewById(R.id.tv_hall_box_name)).getText().toString());
        ((EditText) content.findViewById(R.id.add_content)).setText("这场稳");
        content.findViewById(R.id.tv_topRightText).performClick();
        Intent back = shadowOf(content).getNextStartedActivity();
        assertEquals(CIAHallActivity.class.getName(), back.getComponent().getClassName());

        // back in the hall the card is listed as sent and goes out on the socket with the comment
        controller.newIntent(back);
        settle(500);
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.rcv_hall);
        assertEquals(3, rows.getAdapter().getItemCount());
        // The shared tip is listed at position 2 with the SENDINFO type, after the two history
        // rows.
        assertEquals(CIAHallAdapter.SENDINFO, rows.getAdapter().getItemViewType(2));
        Pill.ChatData sent = null;
        byte[] head = new byte[12];
        while (sent == null) {
            in.readFully(head);
            byte[] data = new byte[((head[10] & 0xFF) << 8) | (head[11] & 0xFF)];
            in.readFully(data);
            if ((((head[2] & 0xFF) << 8) | (head[3] & 0xFF)) == 3548) {
                sent = Pill.ChatData.parseFrom(data);
            }
        }
        assertEquals("这场稳", sent.getMsg());
        // The tip's JSON travels beside the comment and names the picked box "b1".
        assertTrue(sent.getMsgjson(), sent.getMsgjson().contains("\"box_id\":\"b1\""));
        controller.destroy();
        client.close();
        hall.close();
    }
}
