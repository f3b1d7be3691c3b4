/*
 * Converts between YzMessage objects and the binary frames on the wire. encode writes two marker
 * bytes, a 44-byte big-endian header of ints and longs, and then the UTF-8 JSON body. decode waits
 * for at least the 46-byte header, moves forward one byte at a time when the markers do not match,
 * and reads the version field; version 1 goes to decodeFromVersion_1, which emits a message only
 * once the whole body has arrived.
 */
package com.ixnetor.community.socket;

import com.ixtevo.constants.CommonConfig;
import com.ixtevo.utils.LogUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageCodec;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class YZCodec extends ByteToMessageCodec<YzMessage> {
    /*
                32位       32位         32位     32位      32位            64位         64位         32位           32位
          -----------------------------------------------------------------------------------------------------------------
         |    pid         |  version   |  cid   |   sid  | jsonlength | uid    |   timer   |  extern1    |  appversion    |.............(json)
          -----------------------------------------------------------------------------------------------------------------
      */
    @Override
    protected void encode(ChannelHandlerContext ctx, YzMessage msg, ByteBuf out) throws Exception {
        if (msg != null) {
            int lengthOfJson = 0;
            if (StringUtils.isNotBlank(msg.getJson())) {
                // The length is the UTF-8 byte count, not the character count: a single Chinese
                // character counts as 3. A blank body (empty or whitespace only) is sent with
                // length 0 and no bytes.
                lengthOfJson = msg.getJson().getBytes("utf-8").length;
            }
            ByteBuf buf = Unpooled.buffer();
            // Two marker bytes that decode checks to find the start of a frame.
            buf.writeByte(0x59);
            buf.writeByte(0x5a);

            buf.writeInt(msg.getPid());
            buf.writeInt(msg.getVersion());//这个是用来标识协议的，客户端一般为1
            buf.writeInt(msg.getCid());
            buf.writeInt(msg.getSid());
            buf.writeInt(lengthOfJson);
            buf.writeLong(msg.getUid());
            buf.writeLong(msg.getTimer());
            buf.writeInt(msg.getExtend1());
            buf.writeInt(msg.getAppversion());
            if (StringUtils.isNotBlank(msg.getJson())) {
                buf.writeBytes(msg.getJson().getBytes("utf-8"));
            }
            // The frame is built in a separate buffer and then copied into out in one step.
            out.writeBytes(buf);
        }

    }


    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf buffer, List<Object> out) throws Exception {
        // The 46 bytes are the fixed header: 2 marker bytes, five 4-byte ints, two 8-byte longs
        // and two more ints. With fewer bytes nothing is read, and Netty calls decode again when
        // more data arrives.
        if (buffer.readableBytes() >= 46) {//此处直接使用明确的常量
            //1-1的读取校验码，并且可以用这个去判断半包粘包。
            buffer.markReaderIndex();
            int magic1 = buffer.readUnsignedByte();//磁数判断，
            int magic2 = buffer.readUnsignedByte();
            if (magic1 != 0x59 || magic2 != 0x5a) {
                // Rewinding and skipping one byte lets the next decode call look for a frame start
                // at the following byte, so stray bytes before a frame are dropped one at a time.
                buffer.resetReaderIndex();
                buffer.skipBytes(1);
                return;
            }
            int pid = buffer.readInt();
            int version = buffer.readInt();
            switch (version) {
                case 1:
                    decodeFromVersion_1(buffer, version, pid, out);
                    break;
                default:
                    // Unknown versions emit nothing; the extra readInt only feeds the debug log.
                    if (CommonConfig.DEBUG_MODE) {
                        LogUtils.i("protocol版本不合法：" + version + " cid:" + buffer.readInt());
                    }
                    break;
            }
        }
    }

    /**
     * Returns null for a null or empty array; each byte becomes two lowercase hex digits, e.g.
     * 0x0A gives "0a".
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 版本1的解析
     */
    private void decodeFromVersion_1(ByteBuf buffer, int version, int pid, List<Object> out) throws UnsupportedEncodingException {
        // Reads the rest of the header after pid and version, in the order encode writes it.
        int cid = buffer.readInt();
        int sid = buffer.readInt();
        int jsonLength = buffer.readInt();
        // A negative length marks the frame as invalid; rewinding to the frame start and skipping
        // one byte continues the search for the next marker.
        if (jsonLength < 0) {
            buffer.resetReaderIndex();
            buffer.skipBytes(1);
            return;
        }
        long uid = buffer.readLong();
        long timer = buffer.readLong();
        int extend1 = buffer.readInt();
        int appversion = buffer.readInt();

        //判断粘性包，半包
        int readableBytes = buffer.readableBytes();
        // Half packet: with the 46 header bytes read and 10 body bytes declared, a buffer of 50
        // bytes has only 4 left, so it is rewound to wait for more data. Sticky packet: bytes past
        // the body stay in the buffer for the next call.
        if (jsonLength <= readableBytes) {
            byte[] json = new byte[jsonLength];
            buffer.readBytes(json);
            YzMessage yzMessage = new YzMessage.Builder()
                    .setAppversion(version).setCid(cid).setExtend1(extend1).setSid(sid).setAppversion(appversion)
                    .setUid(uid).setPid(pid).setTimer(timer).setJson(new String(json, "utf-8")).build();
            out.add(yzMessage);
        } else {
            buffer.resetReaderIndex();
        }

    }

}
