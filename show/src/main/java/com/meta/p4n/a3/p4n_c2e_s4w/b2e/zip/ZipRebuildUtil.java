/*
 * Extracts selected entries of a zip archive into a new, smaller zip. getRebuilds reads the
 * central directory, keeps a copy of each record, sorts the records by their local offset and
 * works out how many bytes each entry spans. rebuild copies the chosen spans back to back into the
 * target file, repoints their records at the new positions and appends a central directory and end
 * record.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.IOUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.LazyUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.Seg;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.bytes.IntBytesUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class ZipRebuildUtil {

  /**
   * Signature that opens each central directory record in the zip format; parsing stops at the
   * first record that lacks it.
   */
  private static final long MAGIC_CENTRAL_DIRECTORY = 0x02014b50;

  public static List<ZipChunkRebuild> getRebuilds(final File apk, long zipArchiveOffset) {
    final List<ZipChunkRebuild> result = new ArrayList<ZipChunkRebuild>();
    Seg centralDir = ZipParserUtil.getCentralDirSeg(apk, zipArchiveOffset);
    if (centralDir == null) {
      Timber.d("central directory is null when get rebuilds");
      return result;
    }

    RandomAccessFile raf = null;
    ZipChunkRebuild cur = null, previous = null;
    try {
      raf = new RandomAccessFile(apk, "r");
      long cdStart = centralDir.begin;
      int cdSize = (int) (centralDir.end - cdStart);
      byte[] buf = new byte[cdSize];
      raf.seek(cdStart);
      raf.read(buf, 0, buf.length);

      int offset = 0;

      // Each record is a 46-byte fixed header followed by name, extra field and comment, whose
      // lengths sit at bytes 28, 30 and 32; lengths 10, 4 and 0 give a 60-byte record, so the next
      // starts 60 bytes on.
      while (IntBytesUtil.toU32(buf, offset) == MAGIC_CENTRAL_DIRECTORY) {
        int filenameLen = IntBytesUtil.toU16(buf, offset + 28);
        int extraFieldLen = IntBytesUtil.toU16(buf, offset + 30);
        int fileCommentLen = IntBytesUtil.toU16(buf, offset + 32);
        byte[] filenameByte = new byte[filenameLen];
        System.arraycopy(buf, offset + 46, filenameByte, 0, filenameByte.length);
        String filename = new String(filenameByte);
        int cdrLen = 46 + filenameLen + extraFieldLen + fileCommentLen;

        cur = new ZipChunkRebuild();
        cur.name = filename;
        cur.cdBytes = new byte[cdrLen];
        System.arraycopy(buf, offset, cur.cdBytes, 0, cur.cdBytes.length);
        result.add(cur);

        offset += cdrLen;
      }

      // order chunks by their local header offset so each chunk ends where the next begins
      Collections.sort(result, (first, second) -> Long.compare(first.getCdOffsetFiled(), second.getCdOffsetFiled()));
      for (ZipChunkRebuild chunk : result) {
        if (previous != null) {
          // A chunk spans from its own local offset to the next one's, so offsets 0, 120 and 500
          // give the first two chunks 120 and 380 bytes.
          previous.chunkSize = chunk.getCdOffsetFiled() - previous.getCdOffsetFiled();
        }
        previous = chunk;
      }

      if (previous != null) {
        // The last chunk runs up to the central directory, so with it at 900 the chunk at 500 gets
        // 400 bytes.
        previous.chunkSize = cdStart - previous.getCdOffsetFiled();
      }

    } catch (Throwable e) {
      e.printStackTrace();
    } finally {
      LazyUtil.close(raf);
    }

    return result;
  }

  /**
   * 根据names从apk中把对应的ZipChunk重新建立一个zip
   */
  public static boolean rebuild(
      final File apk, long zipArchiveOffset, Set<String> names, final File dst) {
    return rebuild(apk, getRebuilds(apk, zipArchiveOffset), names, dst);
  }

  /**
   * Copies the entries of rebuilds whose name is in names to dst as a standalone zip, in list
   * order; returns false when nothing matches or any step throws.
   */
  public static boolean rebuild(
      final File apk, List<ZipChunkRebuild> rebuilds, Set<String> names, final File dst) {
    if (rebuilds.size() == 0) {
      Timber.w("rebuilds.size() == 0");
      return false;
    }

    RandomAccessFile out = null, raf = null;
    try {
      FileUtil.preWrite(dst);

      raf = IOUtil.raf(apk, "r");
      out = IOUtil.raf(dst, "rw");
      out.setLength(0);
      long offset = 0;
      ZipChunkRebuild cur;
      List<ZipChunkRebuild> using = new ArrayList<ZipChunkRebuild>();
      for (int i = 0; i < rebuilds.size(); i++) {
        cur = rebuilds.get(i);
        if (names.contains(cur.name)) {
          using.add(cur);
        }
      }

      if (using.size() == 0) {
        Timber.w("using.size() == 0");
        return false;
      }

      // Chunks are packed from offset 0 and each record is given its chunk's new start; a
      // chunkSize of -1 raises an IOException, which the catch below turns into false.
      for (ZipChunkRebuild rebuild : using) {
        if (rebuild.chunkSize == -1) {
          throw new IOException(rebuild.getCdFileNameField() + "has chunk size -1");
        }
        IOUtil.copy(raf.getChannel(), rebuild.getCdOffsetFiled(), out.getChannel(), offset, rebuild.chunkSize);
        rebuild.setCdOffsetFiled(offset);
        offset += (rebuild.chunkSize);
      }

      out.seek(offset);
      for (int i = 0; i < using.size(); i++) {
        out.write(using.get(i).cdBytes);
      }

      // ecd
      long cdrGroupSize = out.getFilePointer();
      // write signature
      out.write(new byte[]{80, 75, 5, 6});
      // write two useless 4 byte

      out.write(new byte[]{0, 0, 0, 0});

      byte[] sa = new byte[2];
      IntBytesUtil.toB_U16(using.size(), sa, 0);
      out.write(sa);// disk entry num
      out.write(sa);// total entry num

      // write cdr size
      byte[] ia = new byte[4];
      // cdrGroupSize is the pointer just after the records, so subtracting offset gives their
      // length: chunks of 120 and 400 bytes put offset at 520, records of 60 and 70 bytes leave
      // the pointer at 650, so 130 is written here and 520 as the directory offset.
      IntBytesUtil.toB_U32(cdrGroupSize - offset, ia, 0);
      out.write(ia);

      // write cdr offset
      IntBytesUtil.toB_U32(offset, ia, 0);
      out.write(ia);

      out.write(new byte[]{0, 0});
      return true;
    } catch (Throwable e) {
      e.printStackTrace();
    } finally {
      LazyUtil.close(raf, out);
    }

    return false;
  }
}
