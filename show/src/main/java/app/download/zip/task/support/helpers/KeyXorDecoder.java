package app.download.zip.task.support.helpers;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadTask;

/**
 * Decodes the bytes of an encoded game zip as they arrive: each byte at file offset p is xored
 * with key[p % key.length], the same as DownloadZipTask.parseEncode does for the cached tail.
 */
public class KeyXorDecoder implements DownloadTask.IDecodeInputStreamBuff {
    private final byte[] key;

    public KeyXorDecoder(byte[] key) {
        this.key = key;
    }

    @Override
    public void on(int limit, byte[] buff, long pos) {
        for (int i = 0; i < limit; i++) {
            buff[i] = (byte) (buff[i] ^ key[(int) ((pos + i) % key.length)]);
        }
    }
}
