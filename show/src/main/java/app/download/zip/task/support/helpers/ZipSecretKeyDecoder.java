package app.download.zip.task.support.helpers;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadInfo;

/**
 * Decoder for a resumed zip download: uses the key saved in the temp file's download info.
 */
public class ZipSecretKeyDecoder extends KeyXorDecoder {

    public ZipSecretKeyDecoder(DownloadInfo info) {
        super(info.secretKey);
    }
}
