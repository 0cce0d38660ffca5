/*
 * Runs a chat-room TCP client that frames Pill protobuf messages behind a 12-byte header, writes
 * them from one background send thread and reads replies on a separate reader thread. connect()
 * opens the socket, starts the reader, registers the heartbeat callback with SocketTsSingle and
 * writes the handshake. The sendMsg and sendXxxUser methods only queue Messages to sendHandler,
 * whose switch builds each frame and writes it to os. Incoming bytes collect in allByte and are
 * split into frames by readInputStream, then decoded by getReadByte from the receive_cmd and
 * receive_sid that getHeard leaves behind. Results reach the ClientListener through handler, and
 * the end of the read stream leads to closeContent().
 */
package com.braravex.zqmf.activity.hall.chat;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.braravex.zqmf.activity.hall.Pill;
import com.braravex.zqmf.activity.hall.bean.HallMsgStatusBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteOrder;
import java.util.Arrays;

public class MySocketClient {

    /** 登录 */
    private static final short CLIENT_HANDSHAKE = 19; // 端登录命令
    /** 文本聊天 */
    private static final short CLIENT_CHATDATA = 3548; // 聊天内容
    /** 封禁 */
    private static final short CLIENT_BAN_USER = 21; // 封禁用户
    /** 禁言 */
    private static final short CLIENT_BLOCK_USER = 20; // 禁言用户
    private static final short CLIENT_KICK_USER = 22; // 踢出用户
    /** 静默 */
    private static final short CLIENT_BLACK_USER = 23; // 静默用户
    /** 心跳 */
    private static final short CLIENT_HEART_PING = 24;
    /** socket帧头长度 */
    private static final int SOCKET_HEARD_SIZE = 12;
    /** socket帧头-mark */
    private static final byte HEADER_MARK = 127;
    /** socket帧头-ver */
    private static final byte HEADER_VER = 1;
    /** 文本消息 */
    public static final int SEND_CHAT_MSG = 0x0201;
    /** 文本消息json */
    public static final int SEND_JSON_MSG = 0x0202;
    /** 图片消息 */
    public static final int SEND_IMG_MSG = 0x0203;
    /** 图片和文本和json消息--回复 */
    public static final int SEND_REPLY_MSG = 0x0204;

    /**
     * Bound to the hall_socket_send thread, so queued sends and heartbeats are written to os one
     * at a time; stays null when the one-argument constructor is used.
     */
    Handler sendHandler;

    /** 登录验证socket */
    private Socket socket;
    private InputStream in;

    /**
     * Built with the no-argument Handler constructor, so it delivers on the looper of the thread
     * running the two-argument constructor, which therefore needs a looper.
     */
    Handler handler;

    private ClientListener mListener;
    private Context mContext;
    /**
     * Written by both the connect thread and the reader thread; each use creates a new Message
     * first, so a Message already sent is never changed.
     */
    private Message chatMsg;

    /** socket帧头-命令编号 recevier_cmd */
    private short receive_cmd;
    /** socket帧头-操作ID receive_sid */
    private int receive_sid;
    /** 已接收整个socket返回流--byte[] */
    byte[] byte_reader;

    /**
     * Set in connect() once the socket is up; a send queued before that throws inside sendHandler
     * and is only printed.
     */
    OutputStream os = null;

    private BufferedInputStream brinput = null;

    /**
     * Refreshed with a random value by every getSocketHeard call, so it holds the sid of the frame
     * being built, which the handshake token reads right after.
     */
    private int send_sid;
    /** 每次TCP传输，最后剩余的socket流，垫底 */
    private byte[] allByte;

    /**
     * Stores only the context: handler and sendHandler stay null, so the send methods just log; a
     * listener can still be set through setmListener.
     */
    public MySocketClient(Context context) {
        this.mContext = context;
    }

    public MySocketClient(Context context, ClientListener mListener) {
        this.mContext = context;
        this.mListener = mListener;

        // 0x0101, 0x0102 and 0x0103 come from the connect and reader threads with their payload in
        // obj; 0x0104 is sent by the reader thread when the stream ends.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0x0101) {
                    mListener.onMessage((Pill.ChatData) msg.obj);// 信息接收
                } else if (msg.what == 0x0102) {
                    mListener.onError((String) msg.obj); // 异常抛出
                } else if (msg.what == 0x0103) {// 消息发送反馈
                    mListener.onMsgStatus((HallMsgStatusBean) msg.obj);
                } else if (msg.what == 0x0104) {// 连接断开
                    closeContent();
                }
            }
        };

        /** 发送消息 _handler Socket消息通信 */
        HandlerThread sendThread = new HandlerThread("hall_socket_send");
        // The thread has to be started before getLooper() below, which waits for its looper to
        // exist.
        sendThread.start();
        sendHandler = new Handler(sendThread.getLooper()) {
            public void handleMessage(android.os.Message msg) {
                // Any failure, such as os still null before connect() finishes or a builder
                // returning null, is printed and that message is dropped.
                try {
                    System.out.println("===sendHandler.handleMessage==" + msg.obj.toString());
                    switch (msg.what) {

                    case CLIENT_BAN_USER:// ====封禁
                        // obj holds the target user id as text; StrUtil.toInt turns it into the
                        // int placed in the BlockData body.
                        os.write(sendBlockMsg(CLIENT_BAN_USER, StrUtil.toInt(msg.obj.toString())));
                        break;
                    case CLIENT_BLOCK_USER:// ====禁言
                        os.write(sendBlockMsg(CLIENT_BLOCK_USER, StrUtil.toInt(msg.obj.toString())));
                        break;
                    case CLIENT_BLACK_USER:// ====静默
                        os.write(sendBlockMsg(CLIENT_BLACK_USER, StrUtil.toInt(msg.obj.toString())));
                        break;
                    case CLIENT_KICK_USER:// ====踢出
                        os.write(sendBlockMsg(CLIENT_KICK_USER, StrUtil.toInt(msg.obj.toString())));
                        break;
                    case SEND_CHAT_MSG:// ====文本
                        // The three chat kinds share one ChatData frame and differ only in which
                        // of msg, msgjson and img is filled; the other two go in as empty strings.
                        os.write(sendCharMsg(msg.obj.toString(), "", ""));
                        break;
                    case SEND_JSON_MSG:// ====json
                        os.write(sendCharMsg("", msg.obj.toString(), ""));
                        break;
                    case SEND_IMG_MSG:// ====图片
                        os.write(sendCharMsg("", "", msg.obj.toString()));
                        break;
                    case SEND_REPLY_MSG:// ====回复
                        // Only the three-argument sendMsg puts a MyChatMesage in obj, so
                        // SEND_REPLY_MSG has to be queued through it; its pic is not sent and img
                        // stays empty.
                        MyChatMesage chatMesage = (MyChatMesage) msg.obj;
                        os.write(sendCharMsg(chatMesage.getMsg(), chatMesage.getJsonMsg(), ""));
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };
        };// sendHandler
    }// 构造函数

    /** 发送聊天信息--文字和json文字 */
    public void sendMsg(int msgType, String msg) {
        // obj is the raw string, which the send switch reads through toString(); fits
        // SEND_CHAT_MSG, SEND_JSON_MSG and SEND_IMG_MSG.
        if (sendHandler != null) {
            // CLIENT_CHATDATA
            android.os.Message msge = new android.os.Message();
            msge.what = msgType;
            msge.obj = msg;
            sendHandler.sendMessage(msge);
            System.out.println("=====sendHandler!=null=msg=" + msg);
        } else {
            System.out.println("=====sendHandler=null==");
        }
    }

    /** 发送消息接口--文字和json文字 */
    public void sendMsg(int msgType, String msg, String json) {
        if (sendHandler != null) {
            // CLIENT_CHATDATA
            MyChatMesage chatMesage = new MyChatMesage(msg, json, "");
            android.os.Message msge = new android.os.Message();
            msge.what = msgType;
            msge.obj = chatMesage;
            sendHandler.sendMessage(msge);
            System.out.println("=====sendHandler!=null=msg=" + msg);
        } else {
            System.out.println("=====sendHandler=null==");
        }
    }

    /** Socket通信管理消息--CLIENT_BAN_USER封禁--CLIENT_BLOCK_USER禁言--CLIENT_KICK_USER踢出--CLIENT_BLACK_USER静默 */
    public void sendBanUser(String msg) {
        // The four management calls differ only in the command, which is also the msg.what; msg is
        // the target user id as text.
        sendManagerUser(CLIENT_BAN_USER, msg);
    }

    public void sendBlackUser(String msg) {
        sendManagerUser(CLIENT_BLACK_USER, msg);
    }

    public void sendKickUser(String msg) {
        sendManagerUser(CLIENT_KICK_USER, msg);
    }

    public void sendBlockUser(String msg) {
        sendManagerUser(CLIENT_BLOCK_USER, msg);
    }

    /** 发送 管理信息 */
    private void sendManagerUser(short msgType, String msg) {
        if (sendHandler != null) {
            android.os.Message msge = new android.os.Message();
            msge.what = msgType;
            msge.obj = msg;
            sendHandler.sendMessage(msge);
        } else {
            System.out.println("=====sendBanUser=null==");
        }
    }

    /** 握手并创建链接 */
    public void connect() {
        // 开启心跳计时
        SocketTsSingle.getInstance().startHandler();

        // Connecting and the handshake run off the caller's thread; the heartbeat timer above is
        // started before the socket exists, and its callback is only set once the connect
        // succeeds.
        new Thread() {
            @Override
            public void run() {
                socket = new Socket();
                System.out.println("=====run()=");
                try {

                    // Host comes from the HALL_SOCKET_HOST system property with a fixed fallback;
                    // port 9127 and a 5000 ms connect timeout, after which SocketTimeoutException
                    // is reported as a timeout.
                    socket.connect(new InetSocketAddress(System.getProperty("HALL_SOCKET_HOST", "203.0.113.10"), 9127), 5000);
                    in = socket.getInputStream();

                    brinput = new BufferedInputStream(new DataInputStream(socket.getInputStream()));

                    System.out.println("=====本地发起的端口=prot=" + socket.getLocalPort());
                    os = socket.getOutputStream();
                    // Called on the connect thread, not through handler, and before the handshake
                    // is written, so the server has not yet answered the login at this point.
                    mListener.onConnect();

                    // ====> 链接成功 客户端开启心跳检测机制--必须启动 <====
                    SocketTsSingle.getInstance().setMyConnectCallBack(new SocketTsSingle.SocketConnectCallBack() {
                        @Override
                        public void getSocketConnect() {
                            // Posting to sendHandler puts heartbeat writes on the same thread as
                            // queued chat and management writes, so their frames do not interleave
                            // on os.
                            sendHandler.post(new Runnable() {
                                public void run() {
                                    sendHeartBeat();
                                }
                            });
                        }
                    });

                    /**
                     *
                     * ====socket读取流数据Threadbegin===
                     */
                    new Thread() {
                        @Override
                        public void run() {

                            int has_read = 0;
                            try {
                                System.out.println("=====开始");
                                // Each read takes at most 256 bytes; a frame can span several
                                // reads, which readInputStream stitches together.
                                byte[] _data_in = new byte[256];
                                while (true) {
                                    // read() returns -1 at end of stream and 0 only for a
                                    // zero-length buffer, so the else branch means the server
                                    // closed the connection.
                                    if ((has_read = brinput.read(_data_in)) > 0) {
                                        int available = has_read;
                                        try {
                                            // ==处理byte[]
                                            byte[] temp_db = new byte[available];
                                            // The copy is needed because readInputStream may keep
                                            // this array itself as allByte, while _data_in is
                                            // overwritten by the next read.
                                            System.arraycopy(_data_in, 0, temp_db, 0, available);
                                            readInputStream(temp_db);

                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    } else {
                                        break;
                                    }
                                }// while end

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Reached on end of stream or a read failure, including after
                            // closeContent() closes the socket; handler then runs closeContent()
                            // on its own thread.
                            handler.sendEmptyMessage(0x0104);
                        };// run end
                    }.start();

                    // 登录请求
                    os.write(sendHandSHakeHeader(CLIENT_HANDSHAKE, ""));

                } catch (SocketTimeoutException e) {
                    // SocketTimeoutException extends IOException, so this catch has to stay before
                    // the IOException one to get its own text.
                    chatMsg = new Message();
                    chatMsg.what = 0x0102;
                    chatMsg.obj = "网络连接超时！";
                    handler.sendMessage(chatMsg);
                } catch (IOException e) {
                    e.printStackTrace();
                    chatMsg = new Message();
                    chatMsg.what = 0x0102;
                    chatMsg.obj = "网络连接失败！";
                    handler.sendMessage(chatMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /** 读取Socket的返回值 */
    private void readInputStream(byte[] data_in) {

        try {
            // The first chunk becomes the buffer as is; later chunks are appended after any
            // leftover bytes of an incomplete frame.
            if (allByte == null) {
                allByte = data_in;// 首次进入，直接赋值
            } else {
                allByte = ByteUtil.concat(allByte, data_in);// 垫底
            }

            if (allByte == null)
                return;
            // Example: 20 buffered bytes whose size field is 5 give first_count 17; bytes 12 to 16
            // are the body and the 3 bytes from 17 on stay in allByte to start the next frame.
            while (allByte.length > 0) {
                if (allByte.length >= SOCKET_HEARD_SIZE) {// 当总数小于规定值，跳出循环，等待下一次数据接收


                System.out.println(" =====allByte111 =" + HexUtil.encodeHexStr(allByte));
                // getHeard also sets receive_cmd and receive_sid, which getReadByte reads next, so
                // the two calls must stay in this order for each frame.
                int first_size = getHeard(allByte);// 获得整个包的大小
                int first_count = first_size + SOCKET_HEARD_SIZE;// 实体包包括包头
                if (allByte.length < first_count) {
                    return;
                }
                // A size of 0 gives an empty body, which getReadByte ignores, while the 12 header
                // bytes are still dropped below.
                byte[] conData = Arrays.copyOfRange(allByte, SOCKET_HEARD_SIZE, first_count);// 去掉包头后的消息体

                getReadByte(conData);

                System.out.println(" =====conData =" + HexUtil.encodeHexStr(conData));
                System.out.println(" =====allByte222=" + HexUtil.encodeHexStr(allByte) + "\n;first_count=" + first_count + ";allByte.length-first_count=" + allByte.length);

                // An exact fit leaves an empty array rather than null, so the while test ends the
                // loop and the next chunk is concatenated onto it.
                if (allByte.length - first_count == 0) {// 恰好一次
                    allByte = new byte[] {};
                } else {
                    System.out.println(" =====allByte33333 =" + HexUtil.encodeHexStr(allByte));
                    allByte = ByteUtil.cupByte(allByte, first_count, allByte.length);
                    System.out.println(" ==!!=allByte33333 =" + HexUtil.encodeHexStr(allByte));
                }
                System.out.println(" =====allByte4444 =" + HexUtil.encodeHexStr(allByte));
                }else{//未能接收到完整包消息体--跳出，等待下一次
                    return;
                }
            }

        } catch (Exception e1) {
            // A failure leaves allByte as it was when the exception was thrown, and the next chunk
            // is appended to it.
            e1.printStackTrace();
        }

    }

    /** 读取socket返回值 --- conSockSet */
    private void getReadByte(byte[] data_in) {
        // receive_cmd picks the protobuf type for the body, so it must still hold the command of
        // the header just parsed.
        if (data_in != null && data_in.length > 0) {// socket发回来的包
            try {
                System.out.println("======getdata  size=" + data_in.length + "\nreceive_cmd=" + receive_cmd + "\nsid=" + receive_sid);

                System.out.println("======返回value=" + HexUtil.encodeHexStr(data_in));

                if (receive_cmd == CLIENT_HANDSHAKE) {

                    // The handshake reply's code and message are only logged; no listener callback
                    // reports the login result.
                    Pill.HandShake handShake = Pill.HandShake.parseFrom(data_in);
                    int code = handShake.getHeader().getCode();
                    String msg = handShake.getHeader().getMsg();
                    System.out.println(" ====CLIENT_HANDSHAKE=code = " + code + "msg=" + msg);
                } else if (receive_cmd == CLIENT_CHATDATA) {

                    Pill.ChatData chatData = Pill.ChatData.parseFrom(data_in);

                    int code = chatData.getHeader().getCode();
                    String msg = chatData.getHeader().getMsg();

                    chatMsg = new Message();
                    chatMsg.what = 0x0101;
                    chatMsg.obj = chatData;
                    // Handing the parsed data to handler makes onMessage run on the constructing
                    // thread's looper rather than the reader thread.
                    handler.sendMessage(chatMsg);

                    System.out.println(" =====code =" + code + "msg=" + msg);

                } else if (receive_cmd == CLIENT_HEART_PING) {
                    // Heartbeat replies are plain bytes, decoded with the platform default charset
                    // and only logged.
                    String data = new String(data_in);
                    System.out.println(" ===CLIENT_HEART_PING=receive_cmd=" + receive_cmd + ";data=" + data);
                } else {// 发消息、踢人、禁言等
                    // Every other command, such as the management ones, is parsed as MessageData
                    // and only its header is passed on.
                    Pill.MessageData msgData = Pill.MessageData.parseFrom(data_in);

                    Pill.ChatHeader header2 = msgData.getHeader();

                    recMsgStatus(header2);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Pairs the command and sid of the most recent header with the code and text of the body
     * header, delivered through handler as 0x0103.
     */
    private void recMsgStatus(Pill.ChatHeader header2) {
        chatMsg = new Message();
        chatMsg.what = 0x0103;

        HallMsgStatusBean msgStatusBean = new HallMsgStatusBean();
        msgStatusBean.setMsgCmd(receive_cmd);
        msgStatusBean.setMsgId(receive_sid);

        msgStatusBean.setMsgcode(header2.getCode());
        msgStatusBean.setMsgContent(header2.getMsg());

        chatMsg.obj = msgStatusBean;
        handler.sendMessage(chatMsg);
    }

    /** Socket返回流--解析包头 ---mark ver cmd sid error size */
    private int getHeard(byte[] data_from_server) {
        // Returns the body length of a header at the start of the array, or -1 when the first byte
        // is not 127 (0x7F) or parsing fails; receive_cmd and receive_sid are set before the mark
        // check.
        if (data_from_server != null && data_from_server.length > 0) {
            try {

                // Each entry is the end offset of a field, so consecutive pairs slice mark [0,1),
                // ver [1,2), cmd [2,4), sid [4,8), error [8,10) and size [10,12).
                int[] header_offsets = { 1, 2, 4, 8, 10, 12 };

                byte[] getData = Arrays.copyOfRange(data_from_server, 0, header_offsets[0]);
                byte mark = getData[0]; // 1

                getData = Arrays.copyOfRange(data_from_server, header_offsets[0], header_offsets[1]);
                byte ver = getData[0];// 2

                getData = Arrays.copyOfRange(data_from_server, header_offsets[1], header_offsets[2]);
                receive_cmd = ByteUtil.byte2ToShort(getData);// 4(cmd)

                getData = Arrays.copyOfRange(data_from_server, header_offsets[2], header_offsets[3]);
                receive_sid = ByteUtil.byte4ToInt(getData);// 8(sid)

                getData = Arrays.copyOfRange(data_from_server, header_offsets[3], header_offsets[4]);
                // error is only logged; a nonzero value does not stop the body from being read.
                short error = ByteUtil.byte2ToShort(getData);// 10(error)

                getData = Arrays.copyOfRange(data_from_server, header_offsets[4], header_offsets[5]);
                getData = Arrays.copyOfRange(data_from_server, header_offsets[4], header_offsets[5]);
                // The size is a signed short, so the lengths it can give run up to 32767.
                short recevier_size = ByteUtil.byte2ToShort(getData);// 12(size)

                System.out.println("====mark=" + mark + "====ver=" + ver + "====_cmd=" + receive_cmd + "====sid=" + receive_sid + "====error=" + error + "====size=" + recevier_size);
                if (mark == HEADER_MARK) {// mark 第1个字节为0x7F
                    return recevier_size;
                } else {
                    return -1;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }
        return -1;

    }

    /** 连接时第1次发送的数据 */
    private byte[] sendHandSHakeHeader(short msgCmd, String data_messages) {

        try {

            // getSocketHeard draws a new send_sid, which has to happen before the token string
            // below reads send_sid so header and token use the same sid.
            ByteArrayOutputStream heard = getSocketHeard(msgCmd);

            int time = (int) (System.currentTimeMillis() / 1000);
            StringBuffer str7 = new StringBuffer("");
            // Token input is the decimal text of cmd, Unix seconds and sid followed by a fixed
            // string; for example cmd 19, time 1000 and sid 42 give 19100042 and then that string.
            str7.append(msgCmd).append(time).append(send_sid).append("HANDSHAKE_SALT_PLACEHOLDER");

            java.util.zip.Adler32 adler32 = new java.util.zip.Adler32();
            adler32.update(str7.toString().getBytes());// 数据流的Adler-32校验和
            // Adler-32 fits in 32 bits, so the int cast keeps every bit, though values of 2^31 or
            // more become negative.
            long long_adler = adler32.getValue();

            System.out.println("===7=adler32 long=" + long_adler);
            System.out.println("===7=adler32 int=" + (int) long_adler);

            // The body carries timestamp, token, room id, user name, platform and user id, the
            // user fields read from PersonSharePreference.
            byte[] handshakeData = Pill.HandShake.newBuilder().setTimestamp(time).setToken((int) long_adler).setRoomId(1).setUname(PersonSharePreference.getNickName()).setPlatform(2).setUid(StrUtil.toInt(PersonSharePreference.getUserLogInId()))
                    .build().toByteArray();

            System.out.println("===8==handshakedata==" + HexUtil.encodeHexStr(handshakeData));

            short s_size = (short) handshakeData.length; // 长度
            // wrap() and order() do not reorder bytes; array() returns them exactly as
            // ByteUtil.getBytes produced them, so the wire order of the size field depends on
            // ByteUtil.
            java.nio.ByteBuffer bb_size = java.nio.ByteBuffer.wrap(ByteUtil.getBytes(s_size)).order(ByteOrder.BIG_ENDIAN);
            System.out.println("===9==size==" + HexUtil.encodeHexStr(bb_size.array()) + "==s_size=" + s_size);

            // The 2-byte size appended to the 10-byte prefix from getSocketHeard completes the
            // 12-byte header that getHeard expects on the other side.
            heard.write(bb_size.array()); // 10-12:b包体长度
            heard.write(handshakeData);

            System.out.println("=ok=" + HexUtil.encodeHexStr(heard.toByteArray()));
            return heard.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure null is returned, and the os.write in connect then throws into its last
        // catch.
        return null;
    }

    /** 发送聊天内容 */
    private byte[] sendCharMsg(String msg, String msgjson, String img) {

        try {

            // Every chat kind goes out as CLIENT_CHATDATA with header code 1, and each frame
            // carries the user's id, name, picture URL and stored hall_user_type.
            ByteArrayOutputStream heard = getSocketHeard(CLIENT_CHATDATA);

            Pill.ChatHeader messageHeader = Pill.ChatHeader.newBuilder().setCode(1).build();

            byte[] handshakeData = Pill.ChatData.newBuilder().setHeader(messageHeader).setMsg(msg).setMsgjson(msgjson).setImg(img).setUid(StrUtil.toInt(PersonSharePreference.getUserLogInId())).setUname(PersonSharePreference.getNickName())
                    .setUpic(PersonSharePreference.getUserImgURL()).setUtitle(PersonSharePreference.getStringMes("hall_user_type")).build().toByteArray();
            System.out.println("===8==handshakedata==" + HexUtil.encodeHexStr(handshakeData));

            short s_size = (short) handshakeData.length; // 长度
            java.nio.ByteBuffer bb_size = java.nio.ByteBuffer.wrap(ByteUtil.getBytes(s_size)).order(ByteOrder.BIG_ENDIAN);
            System.out.println("===9==size==" + HexUtil.encodeHexStr(bb_size.array()) + "==s_size=" + s_size);

            heard.write(bb_size.array()); // 10-12:b包体长度
            heard.write(handshakeData);

            System.out.println("=chart ok=" + HexUtil.encodeHexStr(heard.toByteArray()));
            return heard.toByteArray();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /** 禁言 封禁 静默 踢出 发送 Socket操作--blockUid被操作用户id */
    private byte[] sendBlockMsg(short cmd, int blockUid) {

        try {

            ByteArrayOutputStream heard = getSocketHeard(cmd);
            // The body holds only the target uid; which operation applies is told by cmd in the
            // header.
            byte[] messagedata = Pill.BlockData.newBuilder().setBlockUid(blockUid).build().toByteArray();
            System.out.println("===8==handshakedata==" + HexUtil.encodeHexStr(messagedata));

            short s_size = (short) messagedata.length; // 长度
            java.nio.ByteBuffer bb_size = java.nio.ByteBuffer.wrap(ByteUtil.getBytes(s_size)).order(ByteOrder.BIG_ENDIAN);
            System.out.println("===9==size==" + HexUtil.encodeHexStr(bb_size.array()) + "==s_size=" + s_size);

            heard.write(bb_size.array()); // 10-12:b包体长度
            heard.write(messagedata);
            System.out.println("=ok=" + HexUtil.encodeHexStr(heard.toByteArray()));
            return heard.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /** 发送心跳包 */
    private void sendHeartBeat() {
        try {

            // Builds and writes the frame in one step; it runs only through the Runnable posted to
            // sendHandler.
            ByteArrayOutputStream heard = getSocketHeard(CLIENT_HEART_PING);

            // The 4-byte body ping gives a size field of 4.
            byte[] handshakeData = "ping".getBytes();
            System.out.println("===999999==sendHeartBeat==" + HexUtil.encodeHexStr(handshakeData));

            short s_size = (short) handshakeData.length; // 长度
            java.nio.ByteBuffer bb_size = java.nio.ByteBuffer.wrap(ByteUtil.getBytes(s_size)).order(ByteOrder.BIG_ENDIAN);

            System.out.println("===999999==sendHeartBeat==" + HexUtil.encodeHexStr(bb_size.array()) + "==s_size=" + s_size);

            heard.write(bb_size.array()); // 10-12:b包体长度
            heard.write(handshakeData);

            System.out.println("=ok=" + HexUtil.encodeHexStr(heard.toByteArray()));
            os.write(heard.toByteArray());

        } catch (Exception e2) {
            e2.printStackTrace();

        }

    }

    /** Socket头--mark ver cmd sid error */
    private ByteArrayOutputStream getSocketHeard(short cmd) {
        byte[] mark = ByteUtil.getBytes(HEADER_MARK); // 发送标志 1byte
        byte[] ver = ByteUtil.getBytes(HEADER_VER); // 版本 1byte

        java.nio.ByteBuffer _cmd = java.nio.ByteBuffer.wrap(ByteUtil.getBytes(cmd)).order(ByteOrder.BIG_ENDIAN);// cmd
        // Each header gets a new random sid from MyChatConfig; callers reading send_sid after this
        // see the current frame's value.
        this.send_sid = MyChatConfig.getRandomSid();
        java.nio.ByteBuffer _sid = java.nio.ByteBuffer.wrap(ByteUtil.getBytes(send_sid)).order(ByteOrder.BIG_ENDIAN);// sid
        // Outgoing frames carry an error field of 0.
        int error = 0;// 响应码
        java.nio.ByteBuffer _error = java.nio.ByteBuffer.wrap(ByteUtil.getBytes((short) error)).order(ByteOrder.BIG_ENDIAN);// error

        System.out.println("===1mark=" + HexUtil.encodeHexStr(mark) + "=length=" + mark.length);
        System.out.println("===2version=" + HexUtil.encodeHexStr(ver) + "=length=" + ver.length);
        System.out.println("===3=cmd =" + cmd);
        System.out.println("===4=sid=" + HexUtil.encodeHexStr(_cmd.array()));
        System.out.println("===5=error=" + HexUtil.encodeHexStr(_sid.array()));
        try {
            // The size field is left out and the stream returned for appending, so callers must
            // write the 2-byte size and then the body, in that order.
            ByteArrayOutputStream heard = new ByteArrayOutputStream();
            heard.write(mark); // 0-1:mark
            heard.write(ver); // 1-2:ver
            heard.write(_cmd.array()); // 2-4:cmd消息类命令类型
            heard.write(_sid.array()); // 4-8:sid本次交互id
            heard.write(_error.array()); // 8-10:error消息返回码
            System.out.println("=heard_ByteArrayOutputStream=" + HexUtil.encodeHexStr(heard.toByteArray()));
            return heard;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;

    }

    /** 关闭连接 */
    public void closeContent() {
        // Does nothing before connect() has created a socket, not even stopping the heartbeat
        // timer.
        if (socket != null) {
            try {
                // 停止心跳计时
                SocketTsSingle.getInstance().stopHandler();
                System.out.println("==关闭==s.isconnected=" + socket.isConnected() + "==colse=" + socket.isClosed());
                // This check keeps onDisconnect from firing twice when the reader thread's 0x0104
                // arrives after an outside close.
                if (!socket.isClosed() && socket.isConnected()) {
                    socket.close();
                    mListener.onDisconnect(-1, "断开连接");
                }
                // quitSafely ends the send thread and sendHandler is not rebuilt, so this instance
                // can't send again and a new client is needed.
                sendHandler.getLooper().quitSafely();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 监听器 */
    public ClientListener getmListener() {
        return mListener;
    }

    public void setmListener(ClientListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callbacks arrive on different threads: onConnect from the connect thread,
     * onMessage(ChatData), onMsgStatus and onError through handler, and onDisconnect from
     * whichever thread calls closeContent().
     */
    public interface ClientListener {
        void onConnect();

        void onMessage(Pill.ChatData chatData);

        void onMessage(byte[] message);

        void onMsgStatus(HallMsgStatusBean messageStatus);

        void onDisconnect(int code, String reason);

        void onError(String error);
    }

    /**
     * An inner, non-static class, so each instance holds a reference to its client; it serves as
     * the obj of SEND_REPLY_MSG messages.
     */
    public class MyChatMesage {
        private String msg;
        private String jsonMsg;
        private String pic;

        public MyChatMesage() {

        }

        public MyChatMesage(String msg, String jsonMsg, String pic) {
            this.msg = msg;
            this.jsonMsg = jsonMsg;
            this.pic = pic;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getJsonMsg() {
            return jsonMsg;
        }

        public void setJsonMsg(String jsonMsg) {
            this.jsonMsg = jsonMsg;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

    }

}
