/*
 * Downloads a zip archive over HTTP ranges and acts on its entries as the bytes that make them up
 * arrive. prepareDownloadInfo first fetches the tail of the remote file. If the tail carries an
 * encode marker, the tail is XOR-decoded in place and DECODER is switched so later ranges are
 * decoded too. It then finds the central directory, fetches any gap before the cached tail and
 * builds a DownloadZipInfo from the entries. beforeDownload links each entry to the segments
 * overlapping its byte range, both per entry (checkFiles) and per rebuild output file
 * (rebuildFiles). onLoop then fires chunk and rebuild callbacks once all linked segments are
 * complete and reports weighted extra progress.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import android.os.Build;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.IOUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.Seg;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashCalcTemplate;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip.SimZipLocalFile;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip.ZipParserUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip.ZipRebuildUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InterruptException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.NetException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.ParseZipEndException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCheckHash;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFakeInterrupt;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFirstProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadSpeed;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipChunkComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipFinalCheck;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkFilter;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPriority;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildFilter;

import app.download.zip.task.support.helpers.FirstFillProgress;
import app.download.zip.task.support.helpers.KeyXorDecoder;
import app.download.zip.task.support.helpers.MissRangeFillProgress;
import app.download.zip.task.support.helpers.ZipSecretKeyDecoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class DownloadZipTask extends DownloadTask {

  /**
   * Error code attached to every exception this class raises.
   */
  public static final long ERROR_CODE = 4L;

  /**
   * Key length is taken from what HashUtil.SHA512 returns for a one-character input; the same
   * length is read back from the end of encoded files.
   */
  private static final int DECODE_KEY_SIZE = HashUtil.SHA512.getBytes("1").length;
  public static final int NONE_FLAG = 0;
  private static final int EOF_SIZE = 1024 * 4; // EOF长度
  /**
   * The tail fetched first is 623 KiB (637,952 bytes), capped in getByEndInfo at half the file.
   */
  private static final int FIRST_END_SEG_SIZE = 1024 * 623; // 找查对应地方的长度
  /**
   * Incremented from the async completion callbacks and read in onLoop to compute progress, hence
   * atomic.
   */
  private volatile AtomicInteger rebuildCompleteCount = new AtomicInteger();
  private volatile AtomicInteger chunkCompleteCount = new AtomicInteger();
  /**
   * Each completed entry is worth 100 progress units and each rebuilt output file 1000;
   * beforeDownload sums the total into progressExtentWeight.
   */
  private static final long progressPieceOfChunkFile = 100;
  private static final long progressPieceOfRebuildFile = progressPieceOfChunkFile * 10;
  public volatile long progressExtentWeight = 0;
  /**
   * Entries with positive priority that are still waiting; each is removed once its callback has
   * been scheduled. Guarded by its own monitor.
   */
  private final List<SimZipLocalFilePair> checkFiles = new ArrayList<>();
  // keyed by the absolute path of the rebuild output file
  private final Map<String, RebuildCheckFilesChunksInfo> rebuildFiles = new HashMap<>();

  /**
   * One rebuild output file, with the entry names written into it and every segment overlapping
   * any of those entries; the same segment may appear more than once when entries share it.
   */
  public static class RebuildCheckFilesChunksInfo {

    public Set<String> names = new HashSet<>();
    public List<DownloadInfo.SegInfo> link = new ArrayList<>();
    public File outputFile;

    public RebuildCheckFilesChunksInfo(File outputFile) {
      this.outputFile = outputFile;
    }
  }

  /**
   * One zip entry with the download segments whose byte ranges intersect the entry's range.
   */
  public static class SimZipLocalFilePair {

    public SimZipLocalFile file;
    public List<DownloadInfo.SegInfo> link = new ArrayList<>();

    public SimZipLocalFilePair(SimZipLocalFile file) {
      this.file = file;
    }
  }

  /**
   * Starts as DO_NOT_DECODE and is replaced by parseEncode (XOR key) or by
   * tryGetDownloadInfoFromLocalFile (stored secret key); fill and getDecodeHandler use whatever is
   * current.
   */
  private volatile IDecodeInputStreamBuff DECODER = DO_NOT_DECODE;
  public volatile IDownloadZipPreChunkFilter zipPreChunkFilter;
  public volatile IDownloadZipPreChunkComplete onZipPreChunkComplete;
  public volatile IDownloadZipPriority priorityGetter;
  public volatile IDownloadZipChunkComplete onZipChunkComplete;
  public volatile IDownloadZipRebuildFilter zipRebuildFilter;
  public volatile IDownloadZipRebuildComplete onRebuildComplete;
  public volatile IDownloadZipFinalCheck onFinalCheck;

  /**
   * Callbacks are kept in volatile fields so replaceFrom can carry them over to a replacement
   * task.
   */
  public DownloadZipTask(IDownloadTaskBuilder builder, URL url, String urlStr,
                         File tempFile, long fileSize, int minSegCount,
                         long minSegSize,
                         long maxSegSize, Long customCheckInterval,
                         HashCalcTemplate hashCalc, String format, IDownloadQueue parentQueue,
                         String encryptKey,
                         int saved, long saved2,
                         IDownloadZipPreChunkFilter zipChunkFilter,
                         // prechunk export, called at beforeDownload
                         IDownloadZipPreChunkComplete preCompleteDownloader,
                         // used to detect the priorities, called at beforeDownload
                         IDownloadZipPriority priorityDownloader,
                         // chunk complete exporter, called on task loop
                         IDownloadZipChunkComplete completeDownloader,
                         // rebuild target lookup, called at beforeDownload
                         IDownloadZipRebuildFilter rebuildFilter,
                         // on rebuild completed, called on task loop
                         IDownloadZipRebuildComplete rebuildComplete,
                         IDownloadCheckHash onCheckHash,
                         IDownloadComplete onComplete,
                         IDownloadFakeInterrupt onUserInterrupt,
                         IDownloadProgress onChanged, IDownloadSpeed onSpeedUpdate,
                         // final check, called at beforeComplete
                         IDownloadZipFinalCheck onWeakComplete,
                         IDownloadFirstProgress onFirstProgressChanged)
    throws FileException {

    super(builder, url, urlStr, tempFile, fileSize, minSegCount, minSegSize, maxSegSize,
      customCheckInterval, hashCalc, format, parentQueue, encryptKey, saved, saved2, onCheckHash,
      onComplete, onUserInterrupt, onChanged, onSpeedUpdate, onFirstProgressChanged);
    zipPreChunkFilter = zipChunkFilter;
    this.onZipPreChunkComplete = preCompleteDownloader;
    priorityGetter = priorityDownloader;
    this.onZipChunkComplete = completeDownloader;
    zipRebuildFilter = rebuildFilter;
    this.onRebuildComplete = rebuildComplete;
    onFinalCheck = onWeakComplete;
  }

  // reads the key stored before the encode magic and xor-decodes [begin, key position) in place
  private long parseEncode(RandomAccessFile raf, long zipSizeWithEncode, byte[] decodeKey,
                           long begin) throws IOException {

    MappedByteBuffer map0 = null;
    MappedByteBuffer map1 = null;
    try {
      // The key sits just before the trailing magic. For a 1000-byte file with a magic of length m
      // and a 64-byte key, the key starts at 936 - m, and that offset is also the decoded data
      // size.
      long dataRealSize =
        zipSizeWithEncode - ZipParserUtil.ENCODE_MAGIC.length - decodeKey.length;
      raf.seek(dataRealSize);
      raf.read(decodeKey);
      // Only [begin, key) is decoded here, because bytes before begin are not on disk yet; they
      // are decoded later through DECODER while being filled.
      final long mapSize = dataRealSize - begin;

      // Two mappings of one region: map1 is read and map0 written, each advancing its own
      // position, so every block is written back at the offset it was read from.
      map1 = IOUtil.map(raf, begin, mapSize);
      map0 = IOUtil.map(raf, begin, mapSize);

      final byte[] skeleton = new byte[0x8000];
      int len;
      do {
        final int sp = map1.position();
        map1.get(skeleton, 0, Math.min(map1.remaining(), skeleton.length));
        len = map1.position() - sp;
        for (int i = 0; i < len; i++) {
          // The key index comes from the absolute file offset, so the result does not depend on
          // block boundaries; with a 64-byte key, offset 130 uses key byte 2.
          final int cur = (int) ((begin + i) % decodeKey.length);
          skeleton[i] = (byte) (skeleton[i] ^ decodeKey[cur]);
        }
        begin += len;
        map0.put(skeleton, 0, len);
      } while (map1.remaining() > 0);
    } finally {
      IOUtil.release(map1);
      IOUtil.release(map0);
    }

    // Truncating drops the key and magic, so the returned length is the plain zip size the caller
    // adopts as fSize.
    DECODER = new KeyXorDecoder(decodeKey);
    raf.setLength(zipSizeWithEncode - ZipParserUtil.ENCODE_MAGIC.length - decodeKey.length);
    return raf.length();
  }

  @Override
  public void beforeComplete(boolean forceFinal, boolean userForce, Throwable err, long timeReal) {
    // The final check runs only when completion is forced by the task itself, not by the user.
    if (forceFinal && !userForce) {
      onFinalCheck.check();
    }
  }

  @Override
  public void beforeDownload(DownloadInfo downloadInfo, RandomAccessFile raf)
    throws ParseZipEndException {

    // A null entry list means the zip could not be parsed, which aborts the download with
    // ParseZipEndException.
    List<SimZipLocalFile> list = ZipParserUtil.getZipLocalFiles(raf, fileSize.get());
    if (list == null) {
      throw new ParseZipEndException(tempFile.toString(), ERROR_CODE);
    }

    synchronized (checkFiles) {
      // Pre parts are chosen by name only, regardless of priority, and handed over before any
      // segment is linked.
      Set<String> preParts = new HashSet<>();
      for (SimZipLocalFile file : list) {
        if (zipPreChunkFilter.isPre(file.fileName)) {
          preParts.add(file.fileName);
        }
      }
      onZipPreChunkComplete.handle(preParts);
      for (SimZipLocalFile localFile : list) {
        // got priority, filter zero priority parts
        if (priorityGetter.get(localFile.fileName) <= 0) {
          continue;
        }
        SimZipLocalFilePair pair = new SimZipLocalFilePair(localFile);
        for (DownloadInfo.SegInfo seg : downloadInfo.segments) {
          // Overlap test on ranges whose end is not included: a segment [0,100) and an entry
          // [100,200) do not overlap, because 100 > 100 is false.
          if (seg.begin < localFile.end && seg.end > localFile.begin) {
            pair.link.add(seg);
          }
        }
        checkFiles.add(pair);
      }
      // Adds 100 units per tracked entry, so three entries add 300.
      progressExtentWeight += checkFiles.size() * progressPieceOfChunkFile;
    }

    // Several entries may map to the same output path; they share one info, keyed by absolute
    // path, collecting their names and segments.
    synchronized (rebuildFiles) {
      for (SimZipLocalFile localFile : list) {
        File saveTo = zipRebuildFilter.saveTo(localFile.fileName);
        if (saveTo != null) {
          Timber.d("i'll rebuild for %s %s", localFile.fileName, saveTo);
          String key = saveTo.getAbsolutePath();
          if (!rebuildFiles.containsKey(key)) {
            RebuildCheckFilesChunksInfo info = new RebuildCheckFilesChunksInfo(saveTo);
            rebuildFiles.put(key, info);
          }
          RebuildCheckFilesChunksInfo get = rebuildFiles.get(key);
          if (get != null) {
            get.names.add(localFile.fileName);
            for (DownloadInfo.SegInfo seg : downloadInfo.segments) {
              if (seg.begin < localFile.end && seg.end > localFile.begin) {
                get.link.add(seg);
              }
            }
          }
        }
      }
      // Adds 1000 units per distinct output file, not per entry.
      progressExtentWeight += rebuildFiles.size() * progressPieceOfRebuildFile;
    }
  }

  @Override
  public IDecodeInputStreamBuff getDecodeHandler() {
    return DECODER;
  }

  /**
   * Runs through asyncExec. A failing callback sets REBUILD_TASK_ERROR and skips the increment, so
   * extra progress stays below 1.
   */
  public void completeRebuild(RebuildCheckFilesChunksInfo value) {
    try {
      Timber.d("i'm rebuilding %s", value.outputFile);
      onRebuildComplete.on(value.outputFile);
      rebuildCompleteCount.incrementAndGet();
    } catch (Throwable throwable) {
      Timber.e(throwable);
      status = Status.REBUILD_TASK_ERROR;
    }
  }

  /**
   * Runs through asyncExec. A failure sets CHUNK_FILE_ERROR without counting the chunk.
   */
  public void completeChunk(SimZipLocalFilePair key) {
    try {
      onZipChunkComplete.on(key.file.fileName, key.file.begin, key.file.end);
      chunkCompleteCount.incrementAndGet();
    } catch (Throwable throwable) {
      Timber.e(throwable);
      status = Status.CHUNK_FILE_ERROR;
    }
  }

  @Override
  public void onLoop(long elapsed, long lengthChange, int lev, DownloadInfo info)
    throws FileException {
    // Base loop bookkeeping runs first; the zip checks below only apply to a DownloadZipInfo.
    super.onLoop(elapsed, lengthChange, lev, info);
    if (info instanceof DownloadZipInfo) {
      synchronized (rebuildFiles) {
        for (Iterator<Map.Entry<String, RebuildCheckFilesChunksInfo>> iterator = rebuildFiles
          .entrySet().iterator(); iterator.hasNext(); ) {
          RebuildCheckFilesChunksInfo value = iterator.next().getValue();

          boolean complete = true;
          for (DownloadInfo.SegInfo seg : value.link) {
            if (!seg.isComplete()) {
              complete = false;
              break;
            }
          }

          // The rebuild itself runs on the loop thread while holding the rebuildFiles lock, and a
          // failure aborts the loop with FileException; only the callback is deferred.
          if (complete) {
            if (!ZipRebuildUtil
              .rebuild(tempFile, info.baseFileSize, value.names, value.outputFile)) {
              throw new FileException(
                "rebuild failed for " + tempFile + ": " + value.names + " -> "
                  + value.outputFile, ERROR_CODE);
            }
            asyncExec(() -> DownloadZipTask.this.completeRebuild(value));
            // Removal ensures each output file is rebuilt and reported once, even though the loop
            // runs repeatedly.
            iterator.remove();
          }
        }
      }
      synchronized (checkFiles) {
        // list for complete parts check
        for (Iterator<SimZipLocalFilePair> iterator = checkFiles.iterator();
             iterator.hasNext(); ) {
          SimZipLocalFilePair key = iterator.next();

          boolean complete = true;
          for (DownloadInfo.SegInfo seg : key.link) {
            if (!seg.isComplete()) {
              complete = false;
              break;
            }
          }

          // Scheduled once per entry because the entry leaves checkFiles right after.
          if (complete) {
            asyncExec(() -> DownloadZipTask.this.completeChunk(key));
            iterator.remove();
          }
        }
      }
      // With 3 entries and 1 rebuild file the weight is 1300; after 2 chunks and no rebuild this
      // gives 200 / 1300 ≈ 0.154.
      long completeCount =
        chunkCompleteCount.get() * progressPieceOfChunkFile
          + progressPieceOfRebuildFile * rebuildCompleteCount.get();
      progress.setPercent(DownloadProgress.Type.EXT, completeCount / (double) progressExtentWeight);
    } else if (info != null) {
      Timber.w("info type not correct");
    }
  }

  @Override
  public void replaceFrom(DownloadTask oldTask) {
    // A null old task is ignored entirely, including the base class transfer.
    if (oldTask == null) {
      return;
    }
    super.replaceFrom(oldTask);
    // The zip callbacks are copied only from another zip task; a plain DownloadTask leaves this
    // task's own callbacks in place.
    if (oldTask instanceof DownloadZipTask) {
      DownloadZipTask old = (DownloadZipTask) oldTask;
      zipPreChunkFilter = old.zipPreChunkFilter;
      onZipPreChunkComplete = old.onZipPreChunkComplete;
      priorityGetter = old.priorityGetter;
      onZipChunkComplete = old.onZipChunkComplete;
      zipRebuildFilter = old.zipRebuildFilter;
      onRebuildComplete = old.onRebuildComplete;
      onFinalCheck = old.onFinalCheck;
    }
  }

  @Override
  public DownloadZipInfo prepareDownloadInfo(RandomAccessFile raf) throws InterruptException {
    return getByEndInfo(raf);
  }

  @Override
  public DownloadZipInfo tryGetDownloadInfoFromLocalFile(File infoFile, RandomAccessFile raf) {
    final DownloadZipInfo temp = DownloadZipInfo.tryGetFrom(infoFile, raf);
    // A saved info with a non-empty secret key needs its own decoder for the ranges still to be
    // fetched.
    if (temp != null && temp.secretKey != null && temp.secretKey.length > 0) {
      DECODER = new ZipSecretKeyDecoder(temp);
    }
    return temp;
  }

  private DownloadZipInfo getByEndInfo(RandomAccessFile raf) throws InterruptException {
    // Allows three attempts: rem is decremented before use, so calls run with rem 2, 1 and 0, and
    // the next call returns null.
    return getByEndInfo(raf, 3, 3, 0);
  }

  private DownloadZipInfo getByEndInfo(RandomAccessFile raf, int maxRetry, int rem, long lastFileSize)
    throws InterruptException {
    rem--;
    if (rem < 0) {
      return null;
    }
    try {
      long fSize;
      {
        URLConnection connection = openUrl(8000);
        int response = response(connection);
        // The size probe must answer 200; any other code goes to the retry path through
        // NetException.
        if (response != 200) {
          throw new NetException("response code error", ERROR_CODE);
        }
        if (connection instanceof FileURLConnection) {
          fSize = ((FileURLConnection) connection).getContentLengthLong();
        } else {
          try {
            // Falls back to the connection's own length API when the header is missing or not
            // numeric; the long variant needs API level 24 (N).
            fSize = Long.parseLong(connection.getHeaderField("content-length"));
          } catch (Exception ignored) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              fSize = connection.getContentLengthLong();
            } else {
              fSize = connection.getContentLength();
            }
          }
        }
      }
      lastFileSize = fSize;
      Timber.d("real file size %s", fSize);
      // cache the tail of the file, at most FIRST_END_SEG_SIZE and at most half of it
      final double percentOfBetweenMaxSize = fSize / (double) Integer.MAX_VALUE;
      final long TIMEOUT = (long) (8000 + percentOfBetweenMaxSize * 4000);
      // For a 1,000,000-byte file, size = min(637,952, 500,000) = 500,000, so off = 500,000.
      long size = Math.min(FIRST_END_SEG_SIZE, fSize / 2);
      // just try to cache the end file which we may need.
      long off = fSize - size;
      // Share of extra progress given to the tail fetch, clamped to [0, 1]; the rest
      // (weightZipParse) goes to the gap fetch, so larger files weigh the gap more.
      final double weight = Math.min(1, Math.max(0, 1 - percentOfBetweenMaxSize));
      final double weightZipParse = 1 - weight;
      final long INNER_OFF = off;
      final long INNER_LIMIT = fSize;
      FillCache cache = new FillCache() {
        @Override
        public URLConnection build() throws NetException, InterruptException {
          // Timeout factor is (retryMax - retry) / retryMax + 1: with retryMax 3 it is 2 on the
          // first try and falls to 1 when retry reaches retryMax.
          int timeout = (int) (TIMEOUT * ((double) (retryMax - retry) / retryMax + 1));
          URLConnection connection = openUrl(timeout);
          final String range =
            "bytes=" + (INNER_OFF + bytesComplete) + '-' + (INNER_LIMIT - 1);
          Timber.d("first range: %s \nlength %s \nreal timeout %s \ncomplete %s \nretry %s", range,
            INNER_LIMIT - INNER_OFF + bytesComplete, timeout, bytesComplete, retry);
          connection.setRequestProperty("Range", range);
          return connection;
        }
      };
      URLConnection connection = cache.build();
      // try parse encode
      byte[] decodeKey = new byte[DECODE_KEY_SIZE];
      int response = response(connection);
      // 206 is required because only a ranged response lands at the right offset.
      if (response == 206) {
        Timber.d("first fill: begin %s end seg size %s", off, size);
        // The tail is written undecoded because whether the file is encoded is only known after
        // these bytes are on disk.
        fill(raf, off, size, connection,
          new FirstFillProgress(this, cache, size, weight), DO_NOT_DECODE, cache);
        // map 2way directly with circle calc
        // whether need parse encode
        try {
          if (ZipParserUtil.isEncode(raf, INNER_LIMIT)) {
            fSize = parseEncode(raf, fSize, decodeKey, off);
            lastFileSize = fSize;
            Timber.d("parseEncode fSize %s %s %s", fSize, off, decodeKey);
          }
        } catch (IOException e) {
          throw new FileException("check is encode failed from: " + urlStr, ERROR_CODE);
        }

        // search cd
        {
          Timber.d("set fSize: %s off: %s sz: %s", fSize, fSize - EOF_SIZE, EOF_SIZE);
          // fileSize must hold the decoded size before the end record is searched, since the key
          // and magic were cut off.
          fileSize.set(fSize);
          // The end-of-central-directory record is searched only in the last EOF_SIZE bytes of the
          // decoded file.
          final Seg endSeg = ZipParserUtil.parseEnd(raf, fSize - EOF_SIZE, EOF_SIZE);
          if (endSeg != null) {
            Timber.d("%s central dir %s", urlStr, endSeg);
            final long INNER_ZIP_COUNT_BEGIN = off;
            // The central directory starts before the cached tail, so the gap [endSeg.begin, off)
            // is fetched and decoded with the now-current DECODER.
            if (endSeg.begin < off) {
              cache = new FillCache() {
                @Override
                public URLConnection build() throws NetException, InterruptException {
                  int timeout =
                    (int) (TIMEOUT * ((double) (retryMax - retry) / retryMax + 1));
                  URLConnection connection = openUrl(timeout);
                  final String range =
                    "bytes=" + (endSeg.begin + bytesComplete) + '-' + (INNER_ZIP_COUNT_BEGIN
                      - 1);
                  Timber.d(
                    "guess miss range: %s \nlength %s \nreal timeout %s \ncomplete %s \nretry %s",
                    range, INNER_ZIP_COUNT_BEGIN - endSeg.begin + bytesComplete, timeout,
                    bytesComplete, retry);
                  connection.setRequestProperty("Range", range);
                  return connection;
                }
              };
              connection = cache.build();
              response = response(connection);
              if (response != 206) {
                throw new NetException("request " + url + " with response code " + response,
                  ERROR_CODE);
              }
              fill(raf, endSeg.begin, off - endSeg.begin, connection,
                new MissRangeFillProgress(this, weight, cache, off - endSeg.begin,
                  weightZipParse),
                DECODER, cache);
            }
            List<SimZipLocalFile> localFiles = ZipParserUtil.parseCentralDir(raf, endSeg);
            if (localFiles != null) {
              Timber.d("all local files size %s", localFiles.size());
              // Passes the lower of the central directory start and the tail offset, i.e. where
              // the bytes already on disk begin.
              DownloadZipInfo downloadInfo = DownloadZipInfo
                .initZipFrom(localFiles, zipPreChunkFilter, onZipPreChunkComplete, priorityGetter,
                  urlStr, decodeKey, Math.min(endSeg.begin, off), fSize, segSize);
              return downloadInfo.initFile(raf, fSize, false);
            } else {
              // A null result is returned without retrying; only exceptions trigger another
              // attempt.
              Timber.w("parse central dir with null result, file size %s begin %s", fSize,
                off);
              return null;
            }
          } else {
            Timber.w("parse end with null seg, file size %s begin %s size %s", fSize, off, fSize - off);
            return null;
          }
        }
      } else {
        throw new NetException("request " + url + " with response code " + response, ERROR_CODE);
      }
    } catch (__ErrorCodeException__ exception) {
      // After the interrupt check, the pause before the next attempt grows with each try: sleep is
      // given 8, 12 and 16.
      checkInterrupt(exception);
      Timber.e(exception);
      sleep(4 * (maxRetry + 1 - rem));
    }
    // The connection is closed before recursing, and lastFileSize is passed on unchanged.
    disconnect(true);
    return getByEndInfo(raf, maxRetry, rem, lastFileSize);
  }

  /**
   * Concrete builder type for zip tasks; all behaviour comes from DownloadZipTaskBuilder.
   */
  public static class Builder extends DownloadZipTaskBuilder {}
}
