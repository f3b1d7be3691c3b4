/*
 * Keeps the segment table of a resumable download and stores it as a metadata block appended after
 * the payload in the temp file. initFrom splits a size into segments, and download workers take
 * and release them through alloc, forceActive and inactive. initFile writes the whole block,
 * syncFile rewrites only the segment table in place, and getFrom rebuilds an instance by reading
 * the trailer at the file's end. The block holds an int32 segment count, 24 bytes per segment, a
 * key-length byte and the key, the url, the int64 block offset and then MAGIC; the trailer is the
 * offset plus MAGIC.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import timber.log.Timber;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.IOUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.Seg;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.bytes.BytesUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.bytes.IntBytesUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.BytesException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicLong;

import timber.log.Timber;

public class DownloadInfo {
  public static class SegInfo extends Seg {
    /**
     * Serialized as begin, end and downloaded, 8 bytes each.
     */
    public static final int DATA_SIZE = 8 + 8 + 8;

    public final AtomicLong downloaded;

    public SegInfo(long begin, long end, long downloaded) {
      super(begin, end);
      this.downloaded = new AtomicLong(downloaded);
    }

    /**
     * Done when the downloaded byte count equals the segment length; for example, [100, 200)
     * completes at downloaded 100.
     */
    public boolean isComplete() {
      return downloaded.get() == end - begin;
    }

    @Override
    public String toString() {
      return super.toString() + "(" + downloaded + "/" + (end - begin) + ")";
    }
  }

  private static final long ERROR_CODE = 3;

  public final List<SegInfo> segments = new Vector<>();
  public String url = null;

  /**
   * Segments currently handed to a worker; alloc, forceActive and inactive all guard this set with
   * the segments monitor.
   */
  private final Set<SegInfo> activeSegments = new HashSet<>();

  public volatile long baseFileSize = 0;
  public volatile byte[] secretKey = null;

  private final Object syncFileLock = new Object();

  public DownloadInfo() {
  }

  /**
   * Returns the first incomplete segment not already held and marks it held, or null when every
   * segment is complete or taken; callers give it back with inactive so it can be handed out
   * again.
   */
  public SegInfo alloc() {
    synchronized (segments) {
      for (SegInfo si : segments) {
        if (!si.isComplete() && !activeSegments.contains(si)) {
          activeSegments.add(si);
          return si;
        }
      }
      return null;
    }
  }

  public void forceActive(SegInfo segInfo) {
    if (segInfo == null) {
      return;
    }
    synchronized (segments) {
      activeSegments.add(segInfo);
    }
  }

  public void inactive(SegInfo segInfo) {
    if (segInfo == null) {
      return;
    }
    synchronized (segments) {
      activeSegments.remove(segInfo);
    }
  }

  public static final String TMP_EXT = ".meta.tmp.dl";

  private static final byte[] MAGIC = "meta-app-t2p-d8r-v1.0.0".getBytes(Charset.forName("UTF-8"));

  /**
   * Writes the block at startPos and sizes the file to end exactly after it, so the trailer is the
   * last bytes that getFrom reads. buffSize reserves 4 bytes plus the UTF-8 length for the url.
   * With clear the file is first truncated to zero, so existing bytes before startPos are not
   * preserved.
   */
  public DownloadInfo initFile(RandomAccessFile file, long startPos, final boolean clear) throws FileException, BytesException {
    try {
      int buffSize = segments.size() * SegInfo.DATA_SIZE + 4; // seg size + sizeofa(int)
      buffSize += 1 + 4 + this.url.getBytes(Charset.forName("UTF-8")).length + 8 + MAGIC.length;
      if (this.secretKey != null) {
        buffSize += this.secretKey.length;
      }
      byte[] buff = new byte[buffSize];
      Timber.d("buffSize %s", buffSize);

      int p = 0;
      if (!IntBytesUtil.toB_I32(segments.size(), buff, p)) {
        throw new BytesException("trans seg size failed: " + segments.size(), ERROR_CODE);
      }

      p += 4;
      for (int i = 0; i < segments.size(); i++) {
        SegInfo info = segments.get(i);
        Timber.d("initFile i %s p %s", i, p);
        if (!IntBytesUtil.toB_I64(info.begin, buff, p)) {
          throw new BytesException(i + " trans seg info failed: " + info, ERROR_CODE);
        }

        p += 8;
        if (!IntBytesUtil.toB_I64(info.end, buff, p)) {
          throw new BytesException(i + " trans seg info failed: " + info, ERROR_CODE);
        }

        p += 8;
        if (!IntBytesUtil.toB_I64(info.downloaded.get(), buff, p)) {
          throw new BytesException(i + " trans seg info failed: " + info, ERROR_CODE);
        }

        p += 8;
      }

      if (this.secretKey != null) {
        // The length goes into one signed byte, so keys may be at most 127 bytes; a null key is
        // written as length 0, and getFrom reads it back as an empty array rather than null.
        if (this.secretKey.length <= Byte.MAX_VALUE) {
          buff[p] = (byte) this.secretKey.length;
          p += 1;
          System.arraycopy(this.secretKey, 0, buff, p, this.secretKey.length);
          p += this.secretKey.length;
        } else {
          throw new BytesException("decode key can not longer than " + Byte.MAX_VALUE, ERROR_CODE);
        }
      } else {
        buff[p++] = 0;
      }

      int c = BytesUtil.writeString(url, buff, p);
      if (c == 0) {
        throw new BytesException("write url failed: " + url, ERROR_CODE);
      }
      p += c;

      // startPos goes into the trailer so getFrom can locate the block start from the file end.
      if (!IntBytesUtil.toB_I64(startPos, buff, p)) {
        throw new BytesException("trans seg begin pos failed: " + startPos, ERROR_CODE);
      }
      p += 8;
      System.arraycopy(MAGIC, 0, buff, p, MAGIC.length);

      if (clear) {
        file.setLength(0);
      }

      file.setLength(buffSize + startPos);
      file.seek(startPos);
      file.write(buff);

      return this;
    } catch (IOException e) {
      throw new FileException(e, ERROR_CODE);
    }
  }

  /**
   * Cuts [0, baseFileSize) into segSize pieces plus a shorter tail; for example, size 10 with
   * segSize 4 gives [0,4), [4,8) and [8,10). segSize must be positive, since zero makes the long
   * division throw ArithmeticException; size 0 yields no segments.
   */
  public static DownloadInfo initFrom(String url, long baseFileSize, long segSize) {
    DownloadInfo info = new DownloadInfo();
    int mod = (int) (baseFileSize / segSize);
    for (int i = 0; i < mod; i++) {
      long b = i * segSize;
      SegInfo seg = new SegInfo(b, b + segSize, 0);
      info.segments.add(seg);
    }
    if (baseFileSize % segSize > 0) {
      SegInfo seg = new SegInfo(mod * segSize, baseFileSize, 0);
      info.segments.add(seg);
    }
    info.url = url;
    info.baseFileSize = baseFileSize;
    return info;
  }

  public static DownloadInfo tryGetFrom(File file, RandomAccessFile dlTmpFile) {
    return tryGetFrom(new DownloadInfo(), file, dlTmpFile);
  }

  /**
   * Same as getFrom, but when it throws __ErrorCodeException__ the failure is logged and null is
   * returned.
   */
  public static <T extends DownloadInfo> T tryGetFrom(T info, File file, RandomAccessFile dlTmpFile) {
    try {
      return getFrom(info, file, dlTmpFile);
    } catch (__ErrorCodeException__ e) {
      Timber.e(e, "get from %s failed", file);
      return null;
    }
  }

  /**
   * True for an empty segment list; logs the first incomplete segment found.
   */
  public boolean isComplete() {
    for (SegInfo si : segments) {
      if (!si.isComplete()) {
        Timber.d("not complete: %s", si);
        return false;
      }
    }
    return true;
  }

  /**
   * Rewrites only the 24-byte-per-segment table through a memory map, skipping the 4-byte count at
   * baseFileSize. This matches what initFile wrote only when startPos was baseFileSize and the
   * segment count hasn't changed since. syncFileLock keeps two syncs from writing into the map at
   * once.
   */
  public DownloadInfo syncFile(RandomAccessFile file, long baseFileSize) throws FileException {
    synchronized (syncFileLock) {
      final int buffSize = segments.size() * 24;
      byte[] buff = new byte[buffSize];
      int p = 0;
      for (int i = 0; i < segments.size(); i++) {
        SegInfo info = segments.get(i);

        if (!IntBytesUtil.toB_I64(info.begin, buff, p)) {
          throw new FileException(i + " trans seg info failed: " + info, ERROR_CODE);
        }
        p += 8;

        if (!IntBytesUtil.toB_I64(info.end, buff, p)) {
          throw new FileException(i + " trans seg info failed: " + info, ERROR_CODE);
        }

        p += 8;
        if (!IntBytesUtil.toB_I64(info.downloaded.get(), buff, p)) {
          throw new FileException(i + " trans seg info failed: " + info, ERROR_CODE);
        }

        p += 8;
      }

      final long fileBegin = 4 + baseFileSize;
      MappedByteBuffer mappedByteBuffer = null;
      try {
        mappedByteBuffer = IOUtil.map(file, fileBegin, buffSize);
        mappedByteBuffer.put(buff, 0, buffSize);
      } catch (IOException e) {
        throw new FileException("baseFileSize:" + baseFileSize + " buff.length:" + buff.length, e, ERROR_CODE);
      } finally {
        IOUtil.release(mappedByteBuffer);
      }
      return this;
    }
  }

  /**
   * file and dlTmpFile must be the same file, since the length comes from file while all reads go
   * through dlTmpFile.
   */
  public static <T extends DownloadInfo> T getFrom(T info, File file, RandomAccessFile dlTmpFile) throws FileException {
    try {
      int endSize = 8 + MAGIC.length;

      long len = file.length();
      if (len < (4 + 24 + 4 + 12 + 1 + 1 + 1 + endSize)) {
        throw new FileException("file size not enough: " + len, ERROR_CODE);
      }
      byte[] buff = new byte[endSize];
      // The trailer is the last 8 + MAGIC.length bytes, holding the block offset and then MAGIC;
      // MAGIC must match before the offset is trusted.
      dlTmpFile.seek(len - endSize);
      dlTmpFile.read(buff);
      if (!BytesUtil.isEquals(buff, 8, MAGIC, 0, MAGIC.length)) {
        throw new FileException("end magic error", ERROR_CODE);
      }
      long segmentsOffset = IntBytesUtil.toI64(buff, 0);
      if (segmentsOffset < 0) {
        throw new FileException("segmentsOffset error: " + segmentsOffset, ERROR_CODE);
      }
      // An offset too close to the end to leave room for the fixed-size parts is rejected.
      if (segmentsOffset > len - (12 + 24 + MAGIC.length)) {
        throw new FileException("segmentsOffset error: " + segmentsOffset + " dlTmpFile size is: " + len, ERROR_CODE);
      }
      Timber.d("segmentsOffset %s", segmentsOffset);
      // Covers everything between the block start and the trailer; for example, with len 5000 and
      // offset 4000 it is 1000 minus endSize.
      int buffAllSize = (int) (len - segmentsOffset) - endSize;
      buff = new byte[buffAllSize];
      dlTmpFile.seek(segmentsOffset);
      dlTmpFile.read(buff);
      int p = 0;

      int segmentsSize = IntBytesUtil.toI32(buff, p);
      p += 4;
      if (segmentsSize <= 0) {
        throw new FileException("segmentsSize error: " + segmentsSize, ERROR_CODE);
      }

      for (int i = 0; i < segmentsSize; i++) {
        long begin = IntBytesUtil.toI64(buff, p);
        p += 8;
        long end = IntBytesUtil.toI64(buff, p);
        p += 8;
        long downloaded = IntBytesUtil.toI64(buff, p);
        p += 8;

        SegInfo segInfo = new SegInfo(begin, end, downloaded);
        info.segments.add(segInfo);
        Timber.d("segInfo %s", segInfo);
      }

      Timber.d("get secret info");
      // A negative length byte would mean a key over 127 bytes, which initFile never writes.
      byte decodeBytesKeySize = buff[p++];
      if (decodeBytesKeySize < 0) {
        throw new FileException("secretSize error: " + decodeBytesKeySize, ERROR_CODE);
      }
      info.secretKey = new byte[decodeBytesKeySize];
      System.arraycopy(buff, p, info.secretKey, 0, decodeBytesKeySize);
      p += decodeBytesKeySize;

      Timber.d("read url p %s buff size %s", p, buffAllSize);
      info.url = BytesUtil.readString(buff, p);
      // A url that doesn't start with http or file marks the block as corrupt.
      if (info.url == null || !info.url.matches("(?:http|file).*")) {
        throw new FileException("read url failed: " + info.url, ERROR_CODE);
      }

      // The block starts where the payload ends, so its offset equals the payload size.
      info.baseFileSize = segmentsOffset;
      return info;
    } catch (IOException e) {
      throw new FileException(e, ERROR_CODE);
    }
  }
}
