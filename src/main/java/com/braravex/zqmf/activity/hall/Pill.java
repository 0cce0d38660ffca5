package com.braravex.zqmf.activity.hall;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 聊天大厅socket消息体（protobuf 编码），为本应用写的小型编解码。
 * 字段号: ChatHeader 1code 2msg; HandShake 1header 2timestamp 3token 4roomId 5uid 6uname 7platform;
 * ChatData 1header 2uid 3uname 4upic 5utitle 6msg 7msgjson 8img 9timestamp; ChatList 1chatItem(重复);
 * MessageData 1header; BlockData 1blockUid
 */
public final class Pill {

    static abstract class Msg {
        final Map<Integer, Object> v = new TreeMap<Integer, Object>();

        /** 嵌套消息字段返回新实例，其余返回null */
        Msg sub(int no) {
            return null;
        }

        int i(int no) {
            Object o = v.get(no);
            return o == null ? 0 : ((Number) o).intValue();
        }

        String s(int no) {
            Object o = v.get(no);
            return o == null ? "" : (String) o;
        }

        ChatHeader h() {
            Object o = v.get(1);
            return o == null ? new ChatHeader() : (ChatHeader) o;
        }

        public byte[] toByteArray() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (Map.Entry<Integer, Object> e : v.entrySet()) {
                Object o = e.getValue();
                if (o == null) {
                    continue;
                } else if (o instanceof List) {
                    for (Object m : (List<?>) o) {
                        bytes(out, e.getKey(), ((Msg) m).toByteArray());
                    }
                } else if (o instanceof Msg) {
                    bytes(out, e.getKey(), ((Msg) o).toByteArray());
                } else if (o instanceof String) {
                    if (((String) o).length() > 0) {
                        bytes(out, e.getKey(), ((String) o).getBytes(java.nio.charset.Charset.forName("UTF-8")));
                    }
                } else if (((Number) o).longValue() != 0) {
                    varint(out, e.getKey() << 3);
                    varint(out, ((Number) o).longValue());
                }
            }
            return out.toByteArray();
        }

        private static void bytes(ByteArrayOutputStream out, int no, byte[] b) {
            varint(out, (no << 3) | 2);
            varint(out, b.length);
            out.write(b, 0, b.length);
        }

        private static void varint(ByteArrayOutputStream out, long n) {
            while ((n & ~0x7FL) != 0) {
                out.write((int) ((n & 0x7F) | 0x80));
                n >>>= 7;
            }
            out.write((int) n);
        }

        @SuppressWarnings("unchecked")
        <T extends Msg> T merge(byte[] b) throws IOException {
            int[] pos = {0};
            while (pos[0] < b.length) {
                long tag = readVarint(b, pos);
                int no = (int) (tag >>> 3);
                switch ((int) (tag & 7)) {
                    case 0:
                        v.put(no, (int) readVarint(b, pos));
                        break;
                    case 1:
                        pos[0] += 8;
                        break;
                    case 5:
                        pos[0] += 4;
                        break;
                    case 2:
                        int len = (int) readVarint(b, pos);
                        if (len < 0 || pos[0] + len > b.length) {
                            throw new IOException("truncated message");
                        }
                        byte[] data = java.util.Arrays.copyOfRange(b, pos[0], pos[0] + len);
                        pos[0] += len;
                        Msg m = sub(no);
                        Object o = m == null ? new String(data, "UTF-8") : m.merge(data);
                        if (v.get(no) instanceof List) {
                            ((List<Object>) v.get(no)).add(o);
                        } else {
                            v.put(no, o);
                        }
                        break;
                    default:
                        throw new IOException("wire type " + (tag & 7));
                }
            }
            return (T) this;
        }

        private static long readVarint(byte[] b, int[] pos) throws IOException {
            long n = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos[0] >= b.length) {
                    throw new IOException("truncated varint");
                }
                byte x = b[pos[0]++];
                n |= (long) (x & 0x7F) << shift;
                if ((x & 0x80) == 0) {
                    return n;
                }
            }
            throw new IOException("malformed varint");
        }
    }

    public static final class ChatHeader extends Msg {
        public static ChatHeader newBuilder() {
            return new ChatHeader();
        }

        public ChatHeader setCode(int code) {
            v.put(1, code);
            return this;
        }

        public ChatHeader build() {
            return this;
        }

        public int getCode() {
            return i(1);
        }

        public String getMsg() {
            return s(2);
        }
    }

    public static final class HandShake extends Msg {
        public static HandShake newBuilder() {
            return new HandShake();
        }

        public static HandShake parseFrom(byte[] data) throws IOException {
            return new HandShake().merge(data);
        }

        Msg sub(int no) {
            return no == 1 ? new ChatHeader() : null;
        }

        public HandShake setTimestamp(int value) {
            v.put(2, value);
            return this;
        }

        public HandShake setToken(int value) {
            v.put(3, value);
            return this;
        }

        public HandShake setRoomId(int value) {
            v.put(4, value);
            return this;
        }

        public HandShake setUid(int value) {
            v.put(5, value);
            return this;
        }

        public HandShake setUname(String value) {
            v.put(6, value);
            return this;
        }

        public HandShake setPlatform(int value) {
            v.put(7, value);
            return this;
        }

        public HandShake build() {
            return this;
        }

        public ChatHeader getHeader() {
            return h();
        }
    }

    public static final class ChatData extends Msg {
        public static ChatData newBuilder() {
            return new ChatData();
        }

        public static ChatData parseFrom(byte[] data) throws IOException {
            return new ChatData().merge(data);
        }

        Msg sub(int no) {
            return no == 1 ? new ChatHeader() : null;
        }

        public ChatData setHeader(ChatHeader value) {
            v.put(1, value);
            return this;
        }

        public ChatData setUid(int value) {
            v.put(2, value);
            return this;
        }

        public ChatData setUname(String value) {
            v.put(3, value);
            return this;
        }

        public ChatData setUpic(String value) {
            v.put(4, value);
            return this;
        }

        public ChatData setUtitle(String value) {
            v.put(5, value);
            return this;
        }

        public ChatData setMsg(String value) {
            v.put(6, value);
            return this;
        }

        public ChatData setMsgjson(String value) {
            v.put(7, value);
            return this;
        }

        public ChatData setImg(String value) {
            v.put(8, value);
            return this;
        }

        public ChatData build() {
            return this;
        }

        public ChatHeader getHeader() {
            return h();
        }

        public int getUid() {
            return i(2);
        }

        public String getUname() {
            return s(3);
        }

        public String getUpic() {
            return s(4);
        }

        public String getUtitle() {
            return s(5);
        }

        public String getMsg() {
            return s(6);
        }

        public String getMsgjson() {
            return s(7);
        }

        public String getImg() {
            return s(8);
        }

        public int getTimestamp() {
            return i(9);
        }
    }

    public static final class ChatList extends Msg {
        ChatList() {
            v.put(1, new ArrayList<ChatData>());
        }

        public static ChatList parseFrom(byte[] data) throws IOException {
            return new ChatList().merge(data);
        }

        Msg sub(int no) {
            return no == 1 ? new ChatData() : null;
        }

        public int getChatItemCount() {
            return ((List<?>) v.get(1)).size();
        }

        public ChatData getChatItem(int index) {
            return (ChatData) ((List<?>) v.get(1)).get(index);
        }
    }

    public static final class MessageData extends Msg {
        public static MessageData parseFrom(byte[] data) throws IOException {
            return new MessageData().merge(data);
        }

        Msg sub(int no) {
            return no == 1 ? new ChatHeader() : null;
        }

        public ChatHeader getHeader() {
            return h();
        }
    }

    public static final class BlockData extends Msg {
        public static BlockData newBuilder() {
            return new BlockData();
        }

        public BlockData setBlockUid(int value) {
            v.put(1, value);
            return this;
        }

        public BlockData build() {
            return this;
        }
    }
}
