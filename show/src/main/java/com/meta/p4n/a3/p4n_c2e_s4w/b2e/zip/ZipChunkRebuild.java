/*
 * Holds one ZIP central directory record and reads or rewrites its file name and local-header
 * offset fields in place.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.bytes.IntBytesUtil;

public class ZipChunkRebuild {

    public byte[] cdBytes = null;

    public long chunkSize = -1L;

    // 文件名
    public String name = null;

    /**
     * Name length is the 16-bit field at byte 28; name bytes start at byte 46 and decode with the
     * platform charset.
     */
    public String getCdFileNameField() {
        int len = IntBytesUtil.toU16(cdBytes, 28);
        byte[] name = new byte[len];
        System.arraycopy(cdBytes, 46, name, 0, len);
        return new String(name);
    }

    /**
     * Byte 42 holds the unsigned 32-bit local header offset.
     */
    public long getCdOffsetFiled() {
        return IntBytesUtil.toU32(cdBytes, 42);
    }

    public void setCdOffsetFiled(long val) {
        IntBytesUtil.toB_U32(val, cdBytes, 42);
    }

    @Override
    public String toString() {
        return "ZipChunkRebuild{" +
                "offset=" + getCdOffsetFiled() +
                ", chunkSize=" + chunkSize +
                ", name='" + name + '\'' +
                '}';
    }
}
