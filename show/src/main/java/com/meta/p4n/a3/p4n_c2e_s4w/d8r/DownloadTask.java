/*
 * Downloads one URL into a temporary file by splitting it into byte-range segments that several
 * pooled threads fetch in parallel, then checks an optional hash and renames the temporary file to
 * the save file. startSync rewrites the URL once through FluxAlloc and passes control through the
 * queue gate to startSync0. startSync0 locks on the temporary file's path and calls start0, which
 * runs doDownload on the pool and polls progress until the workers finish or the file is complete.
 * doDownload reuses segment state stored in the temporary file, or probes the size, and
 * downloadAll then starts threadCount downloadLoop workers that take segments from the shared
 * DownloadInfo. The threads share the volatile status, the async job counter, the adaptive
 * timeouts and the failure counter, and progress is reported on a 0..100000 scale.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import android.annotation.SuppressLint;
import android.os.Build;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.IOUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.LazyUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashCalcTemplate;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.BeforeCompleteException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.BytesException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.ChunkFileException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.DeadStatusException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileSizeException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InactiveStatusException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InterruptException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InvalidException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.NetException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.NullException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.ParseZipEndException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.RetryException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.UnexpectedStatusException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.ZipRebuildException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloadInfo.SegInfo;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTask;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCheckHash;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFakeInterrupt;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFirstProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadSpeed;
import com.meta.p4n.a3.p4n_c2e_s4w.flux.FluxAlloc;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.MappedByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import timber.log.Timber;

/**
 * 分段多线程下载任务
 */
public class DownloadTask implements IDownloadTask {
    /**
     * Upper bound in ms for the adaptive connect and read timeouts. A failure adds 4096 and a
     * success subtracts 1280, and the result is clamped between TIMEOUT_MIN and this value.
     */
    private static final int TIMEOUT_MAX = 16000;
    public static final int TIMEOUT_MIN = 4000;
    /**
     * Timeout for the size probe. openUrl(int) uses it as the connect timeout and 1.5 times it
     * (12000) as the read timeout, and each is raised to the current adaptive value if that is
     * larger.
     */
    public static final int FIRST_TIMEOUT = 8000;
    private static final int BUFF_SIZE = 1024;

    /**
     * Pool shared by every task: no core threads, no thread limit and a SynchronousQueue, so each
     * job gets a thread at once instead of waiting behind long-running workers and pollers.
     */
    private static final ThreadPoolExecutor async = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS, new SynchronousQueue<>());
    /**
     * Installed by stop so that progress reported after an interrupt reaches no listener.
     */
    private static final IDownloadProgress EMPTY_PROGRESS = (total, current) -> {};
    public static final IDecodeInputStreamBuff DO_NOT_DECODE = (limit, buff, pos) -> {};
    /**
     * Status codes that response() treats as redirects. The Location header replaces urlStr, and
     * the request then fails so that the caller retries against the new URL.
     */
    private static final Set<Integer> REDIRECT_CODES = new HashSet<>();

    static {
        REDIRECT_CODES.add(300);
        REDIRECT_CODES.add(301);
        REDIRECT_CODES.add(302);
        REDIRECT_CODES.add(303);
        REDIRECT_CODES.add(307);
        REDIRECT_CODES.add(308);
    }

    private static final long ERROR_CODE = 1L;

    /**
     * Jobs submitted through asyncExec that have not finished yet. start0 polls it to know when
     * every worker has ended.
     */
    private final AtomicInteger activeDownloadAsyncThreadCount = new AtomicInteger(0);
    public final HashCalcTemplate hashCalc;
    public final String hashContent;
    public final long segSize;
    public final AtomicLong fileSize;
    public final int threadCount;
    public final File saveFile;
    public final File tempFile;
    /**
     * Interned canonical path of the temporary file. Tasks that target the same temporary file in
     * one process synchronize on the same String in startSync0, so they run one after another.
     */
    public final String fileLock;
    public volatile Status status = Status.INACTIVE;
    /**
     * Readers for file: URLs, opened once per URL. startSync0's finally closes them and sets
     * urlSrcCleaned, which stops any new ones from opening.
     */
    private final Map<URL, RandomAccessFile> urlSrcRafCache = new HashMap<>();
    private volatile boolean urlSrcCleaned = false;

    public final Set<Thread> fillThreads = new HashSet<>();

    public volatile boolean isNetError = false;
    /**
     * Network failure score. start0 declares a network error once it exceeds threadCount * 32, for
     * example 128 with 4 threads.
     */
    private AtomicInteger netFailedCount = new AtomicInteger(0);

    /**
     * Called after a successful fill. Above 10 it drops by 10% truncated (25 becomes 23), and at
     * 10 or below it stays unchanged.
     */
    private void decreaseFailedCount() {
        if (netFailedCount.get() > 10) {
            netFailedCount.addAndGet(-((int) (netFailedCount.get() * 0.1)));
        }
    }

    /**
     * Counts at most one failure per 64 ms (see lastIncrease), so a burst of failures from many
     * threads at the same moment adds only 1.
     */
    private void increaseFailedCount() {
        if (System.currentTimeMillis() - lastIncrease < 64L) {
            return;
        }
        lastIncrease = System.currentTimeMillis();
        netFailedCount.incrementAndGet();
    }

    /**
     * Subclass hooks. If beforeDownload throws ParseZipEndException, doDownload runs again with
     * one attempt fewer. If beforeComplete throws, onComplete reports the task as failed.
     */
    public void beforeDownload(final DownloadInfo info, RandomAccessFile raf) throws ParseZipEndException {}
    public void beforeComplete(boolean isTimeout, boolean isSuccess, Throwable e, long code) {}

    public final DownloadProgress progress = new DownloadProgress();
    /**
     * Both adaptive timeouts start at the minimum and grow only after failures.
     */
    private final AtomicInteger connectTimeout = new AtomicInteger(TIMEOUT_MIN);
    private final AtomicInteger readTimeout = new AtomicInteger(TIMEOUT_MIN);

    /**
     * A synchronized list, because openUrl adds to it from pool threads while disconnect iterates
     * over it under its lock.
     */
    private final List<URLConnection> connectionCache = new Vector<>();

    @SuppressLint("UseSparseArrays")
    private final Map<Long, AtomicLong> bytesStatistics = new HashMap<>();

    public volatile URL url;
    public volatile String urlStr;
    private volatile DownloadInfo info = null;
    private volatile long startTime = 0;
    /**
     * Makes sure the FluxAlloc rewrite of urlStr happens once, whether startSync or addToQueue
     * runs first.
     */
    private volatile boolean hasInitUrl = false;
    /**
     * Time of the last disconnect sweep. Sweeps that are not forced are skipped until 5 s have
     * passed.
     */
    private long lastDisconnectTime = 0;

    /**
     * Incremented on each stop call and passed to onInterrupt.
     */
    private final AtomicInteger interruptCount = new AtomicInteger(0);

    public volatile IDownloadCheckHash onCheckHash;
    /**
     * When non-null, the time to first progress is measured from this value instead of from
     * startTime.
     */
    public final Long outStartTime;
    public volatile IDownloadComplete onComplete;
    public volatile IDownloadFakeInterrupt onInterrupt;
    public volatile IDownloadFirstProgress onFirst;
    public volatile IDownloadProgress onProgress;
    public final DownloadQueueTaskProxy queueTaskProxy;

    public final DownloadQueue queue;

    /**
     * lastProgressValue is the highest progress reported so far, which onProgress uses to keep
     * reports from going backwards.
     */
    private volatile long lastProgressValue = 0, lastSpeedCallbackTime = 0, lastSecondSpeed = 0;
    /**
     * Null before the first report, then the first reported value as a baseline, then -1 once
     * onFirst has fired.
     */
    private volatile Long firstProgressValue = null;
    private final AtomicInteger firstProgressLock = new AtomicInteger(0);
    private final AtomicBoolean firstDownload = new AtomicBoolean(false);

    /**
     * Progress floor supplied by the caller. It is reset to 0 when doDownload starts from an empty
     * file.
     */
    public final AtomicLong outsideLastProgress;
    /**
     * A single thread, so the bytesStatistics HashMap is never touched by two threads at once.
     */
    private Executor addBytesAsync = Executors.newSingleThreadExecutor();
    public volatile IDownloadSpeed onSpeed;
    public final IDownloadTaskBuilder builder;

    /**
     * Returns false when either string is null. When both are http URLs on replaceable domains,
     * each authority is swapped for the same placeholder before comparing, so the same path served
     * from two allocated hosts counts as the same URL. Otherwise the strings must match exactly,
     * and a malformed http string raises InvalidException.
     */
    private static boolean isSameUrl(String a, String b) throws InvalidException {
        if (a == null) return false;
        if (b == null) return false;
        if (a.startsWith("http") && b.startsWith("http")) {
            try {
                URL u1 = new URL(a);
                URL u2 = new URL(b);
                // 两者都是可替换域名时, 忽略域名部分进行比较
                if (FluxAlloc.isReplaceDomain(u1.getHost()) && FluxAlloc.isReplaceDomain(u2.getHost()))
                    return a.replace(u1.getAuthority(), "--!!#!!--").equals(b.replace(u2.getAuthority(), "--!!#!!--"));
                else return a.equals(b);
            } catch (MalformedURLException e) {
                throw new InvalidException(e, ERROR_CODE);
            }
        }
        return a.equals(b);
    }

    /**
     * Logs the time from start to the first stream opened, once per task, guarded by
     * compareAndSet.
     */
    private void firstDownloadShow() {
        if (this.firstDownload.compareAndSet(false, true)) {
            Timber.d("first stream %s", System.currentTimeMillis() - startTime);
        }
    }

    /**
     * Marks INIT and FAKE progress as complete, then starts threadCount workers that share info
     * and raf. Each worker takes segments until none are left.
     */
    private void downloadAll(final DownloadInfo info, RandomAccessFile raf) {
        progress.setPercent(DownloadProgress.Type.INIT, 1D);
        progress.setPercent(DownloadProgress.Type.FAKE, 1D);
        for (int i = 0; i < threadCount; ++i) {
            asyncExec(() -> downloadLoop(info, raf));
        }
    }

    /**
     * When the queue no longer treats this task as current, stop() sets INTERRUPT and true is
     * returned, which ends start0's polling loop.
     */
    private boolean isNeedStopForQueue() {
        if (queue == null) return false;
        if (!queue.isCurrent(queueTaskProxy)) {
            stop();
            return true;
        }
        return false;
    }

    public static interface IRunner {
        public void run() throws Throwable;
    }

    /**
     * Logs any throwable and decrements the job counter in finally, so start0's wait ends even
     * when a job fails.
     */
    public void runWrapped(IRunner r) {
        try {
            r.run();
        } catch (Throwable tr) {
            tr.printStackTrace();
            Timber.e(tr);
        } finally {
            activeDownloadAsyncThreadCount.decrementAndGet();
        }
    }

    /**
     * The counter goes up before the job is submitted, so start0 never sees zero while a scheduled
     * job has not begun yet.
     */
    public void asyncExec(IRunner r) {
        activeDownloadAsyncThreadCount.incrementAndGet();
        async.execute(() -> runWrapped(r));
    }

    /**
     * Runs r only if there is no queue or the queue accepts the start. onStopTask is called
     * afterwards even if r throws, and its errors are logged. If the queue refuses, nothing runs
     * and no completion callback fires.
     */
    private void queueCheckWrap(final Runnable r) {
        if (queue == null || queue.onStartTask(queueTaskProxy)) {
            Timber.w("下载监听----queueCheckWrap执行了----" + queue);
            try {
                r.run();
            } finally {
                try {
                    if (queue != null) {
                        queue.onStopTask(queueTaskProxy);
                    }
                } catch (Throwable tr) {
                    Timber.e(tr);
                }
            }
        }
    }

    /**
     * The retry budget is decremented first, so the 3 passed by start0 allows three runs before
     * RetryException. Saved segment state is reused only when it belongs to the same URL.
     * Otherwise the file is truncated and the state is built again, and an unknown fileSize is
     * taken from that state.
     */
    private void doDownload(RandomAccessFile raf, int retryCount) throws InvalidException, NetException, RetryException, FileSizeException, BytesException, FileException, InterruptException {
        if (--retryCount < 0) {
            throw new RetryException(urlStr, ERROR_CODE);
        }

        DownloadInfo info = tryGetDownloadInfoFromLocalFile(tempFile, raf);
        Timber.d("localInfo 0 %s", info);
        if (info != null) {
            if (!isSameUrl(info.url, urlStr)) {
                info = null;
            }
        }
        Timber.d("localInfo 1 %s", info);

        if (info == null) {
            outsideLastProgress.set(0);
            try {
                raf.setLength(0);
            } catch (IOException e) {
                throw new FileException(e, ERROR_CODE);
            }
            info = prepareDownloadInfo(raf);
        }
        if (info == null) {
            throw new NetException("get download base localInfo failed", ERROR_CODE);
        } else {
            if (fileSize.get() == 0) {
                fileSize.set(info.baseFileSize);
            }
            try {
                beforeDownload(info, raf);
            } catch (ParseZipEndException e) {
                Timber.e(e);
                doDownload(raf, retryCount);
                return;
            }
            // The state is published before the workers start, so that start0's loop can sync it
            // and detect completion.
            this.info = info;
            downloadAll(info, raf);
        }
    }

    /**
     * REAL progress is the downloaded bytes over the planned bytes of all segments. While the
     * current value has not moved, FAKE progress becomes p * poll / 10 (for example 50 * 64 / 10 =
     * 320), and once the current value passes 50000 FAKE is set to full.
     */
    public void onLoop(long cur, long poll, int p, DownloadInfo info) throws FileException {
        if (status == Status.ACTIVE || status == Status.INACTIVE) {
            if (info != null) {
                long common = 0;
                long all = 0;
                for (SegInfo si : info.segments) {
                    all += (si.end - si.begin);
                    common += (si.downloaded.get());
                }
                progress.setPercent(DownloadProgress.Type.REAL, common / (double) all);
            }
            long now = progress.getCurrent();
            if (now == lastProgressValue) {
                progress.set(DownloadProgress.Type.FAKE, p * poll / 10);
            }
            if (now > (80 * 625)) progress.setPercent(DownloadProgress.Type.FAKE, 1);
            onProgress(now);
        }
    }

    /**
     * Interruption and any other throwable are swallowed, so the caller simply continues after
     * about millis.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Opens the temporary file and starts doDownload, then polls every 64 ms. It syncs the segment
     * state to the file every 8th pass (about 512 ms), stops when the state is complete, and marks
     * the task DEAD with a network error once failures exceed threadCount * 32. It also stops when
     * the queue ends the task or no jobs remain. It then reports a final progress (100000 if
     * complete) and waits for all jobs before the file closes.
     */
    private DownloadInfo start0() throws FileException {
        if (FileUtil.preWrite(tempFile)) {
            try (RandomAccessFile raf = IOUtil.raf(tempFile, "rw")) {
                asyncExec(() -> doDownload(raf, 3));
                try {
                    long waitStart = System.currentTimeMillis();
                    int p = 0;
                    int waitDelta = 64;
                    while (activeDownloadAsyncThreadCount.get() > 0 && !isNeedStopForQueue()) {
                        DownloadInfo localInfo = info;
                        ++p;
                        if (localInfo != null) {
                            if (p % 8 == 0) localInfo.syncFile(raf, fileSize.get());
                            if (localInfo.isComplete()) {
                                break;
                            }
                        }
                        if (netFailedCount.get() > threadCount * 32) {
                            isNetError = true;
                            status = Status.DEAD;
                            break;
                        }
                        onLoop(System.currentTimeMillis() - waitStart, waitDelta, p, localInfo);
                        sleep(waitDelta);
                    }
                    onLoop(System.currentTimeMillis() - waitStart, waitDelta, p, this.info);
                    DownloadInfo localInfo = info;
                    if (localInfo != null && localInfo.isComplete()) {
                        onProgress0(100000L);
                    }
                    // 等待所有异步线程结束
                    while (activeDownloadAsyncThreadCount.get() > 0) sleep(16);
                } finally {
                    DownloadInfo localInfo = info;
                    // A final sync saves partial segment state even when the loop ended through an
                    // exception, so a later run can resume.
                    if (localInfo != null) localInfo.syncFile(raf, fileSize.get());
                }
                return info;
            } catch (IOException e) {
                throw new FileException(e, ERROR_CODE);
            }
        } else throw new FileException("pre write failed: " + tempFile, ERROR_CODE);
    }

    /**
     * Passes cleanupTempFile so the listener can delete the temporary file. If the hook or the
     * callback throws, the listener is called again with failure and a BeforeCompleteException
     * carrying that error's code.
     */
    private void onComplete(boolean isSuccess, boolean isInterrupt, Throwable e, long code) {
        try {
            beforeComplete(isSuccess, isInterrupt, e, code);
            onComplete.on(isSuccess, isInterrupt, e, code, this::cleanupTempFile);
        } catch (Throwable e1) {
            e = new BeforeCompleteException(e1, ERROR_CODE);
            onComplete.on(false, isInterrupt, e, ((__ErrorCodeException__) e).getCode(), this::cleanupTempFile);
        }
    }

    /**
     * Clamps v to 100000 and reports only while the task is ACTIVE or INACTIVE. The first value
     * becomes a baseline, and the first later value above it fires onFirst once with the elapsed
     * ms. Listener errors are printed and swallowed.
     */
    public void reportProgress(long v) {
        if (v > 100000) v = 100000;
        try {
            if (status == Status.ACTIVE || status == Status.INACTIVE) {
                if (firstProgressValue == null) firstProgressValue = v;
                else if (firstProgressValue != -1L) {
                    if (v > firstProgressValue) {
                        if (firstProgressLock.incrementAndGet() == 1) {
                            long firstT = System.currentTimeMillis() - (outStartTime == null ? startTime : outStartTime);
                            Timber.d("first progress %s last %s curr %s", firstT, firstProgressValue, v);
                            onFirst.on(firstT);
                            firstProgressValue = -1L;
                        }
                    }
                }
                onProgress.on(100000L, v);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void onProgress0(long v) {
        // Each report runs as its own job on the shared pool, so listeners can receive reports out
        // of order.
        async.execute(() -> reportProgress(v));
    }

    /**
     * A report is never lower than the caller's floor, and never lower than the highest value
     * already reported. For example, with 300 already reported, a value of 250 is sent as 300.
     */
    private void onProgress(long v) {
        if (v < outsideLastProgress.get()) {
            v = outsideLastProgress.get();
        } else {
            if (v < lastProgressValue) v = lastProgressValue;
            else lastProgressValue = v;
        }
        onProgress0(v);
    }

    /**
     * Runs once per task, under the path lock, only from INACTIVE. After start0 the status is
     * checked in a fixed order and each state maps to its own exception. The state must then be
     * complete, the optional hash must match (onCheckHash sees both values first), the status must
     * still be ACTIVE, and the file is trimmed to fileSize and renamed. Throwables without an
     * error code skip onComplete and reach startSync's catch.
     */
    private void startSync0() {
        Cleanup.startup();
        synchronized (fileLock) {
            if (status != Status.INACTIVE) {
                return;
            }
            DownloadInfo i = null;
            try {
                if (isNeedStopForQueue()) throw new InterruptException("may interrupted by queue for " + urlStr, ERROR_CODE);
                status = Status.ACTIVE;
                startTime = System.currentTimeMillis();
                Timber.d("download start for %s %s", urlStr, tempFile);

                i = start0();

                if (status == Status.REBUILD_TASK_ERROR) throw new ZipRebuildException("file: " + saveFile, ERROR_CODE);
                if (status == Status.CHUNK_FILE_ERROR) throw new ChunkFileException("file: " + saveFile, ERROR_CODE);
                if (status == Status.INACTIVE) throw new InactiveStatusException("inactive", ERROR_CODE);
                if (status == Status.DEAD) throw new DeadStatusException("dead", ERROR_CODE);
                if (status == Status.INTERRUPT) throw new InterruptException("interrupt", ERROR_CODE);
                if (isNetError) throw new NetException("net error " + urlStr, ERROR_CODE);

                Timber.d("download for %s %s complete with %s ms", urlStr, tempFile, System.currentTimeMillis() - startTime);


                if (i != null) {
                    if (!i.isComplete()) {
                        throw new InterruptException("may interrupted for " + urlStr, ERROR_CODE);
                    }
                } else {
                    throw new NullException("info", ERROR_CODE);
                }
                if (hashCalc != null) {
                    String realHash = hashCalc.getLower(tempFile, 0, fileSize.get());
                    this.onCheckHash.on(realHash, hashContent);
                    if (realHash.equals(hashContent)) {
                        Timber.d("check file hash OK %s %s", tempFile, realHash);
                    } else {
                        throw new InvalidException("check hash error: get " + realHash + ", excepted " + hashContent, ERROR_CODE);
                    }
                }
                if (status != Status.ACTIVE) throw new UnexpectedStatusException(status.name(), ERROR_CODE);
                try {
                    // The rename is attempted only if setFileSize reports success. A failed rename
                    // is only logged, and completion is still reported as success.
                    if (IOUtil.setFileSize(tempFile, fileSize.get())) {
                        if (!tempFile.renameTo(saveFile)) {
                            Timber.w("finally rename file failed %s -> %s", tempFile, saveFile);
                        }
                    }
                } catch (IOException e) {
                    throw new FileException(e, ERROR_CODE);
                }
                onComplete(true, false, null, 0L);
            } catch (__ErrorCodeException__ e) {
                e.printStackTrace();
                Timber.e(e);
                onComplete(false, status == Status.INTERRUPT, e, e.getCode());
            } finally {
                // DEAD prevents a second start. The forced disconnect and the closing of file
                // readers release this run's connections and files.
                status = Status.DEAD;
                disconnect(true);
                synchronized (urlSrcRafCache) {
                    for (RandomAccessFile raf : urlSrcRafCache.values()) {
                        LazyUtil.close(raf);
                    }
                    urlSrcCleaned = true;
                }
            }
        }
    }

    @Override
    public final void startAsync() {
        async.execute(this::startSync);
    }

    @Override
    public final void startSync() {
        try {
            synchronized (this) {
                if (!hasInitUrl) {
                    String url1 = FluxAlloc.alloc(urlStr);
                    if (!url1.equals(urlStr)) {
                        urlStr = url1;
                        url = new URL(urlStr);
                    }
                    hasInitUrl = true;
                }
            }
            queueCheckWrap(this::startSync0);
        } catch (Throwable tr) {
            Timber.e(tr);
        }
    }

    @Override
    public final void stop() {
        status = Status.INTERRUPT;
        onProgress = EMPTY_PROGRESS;
        async.execute(() -> disconnect(true));
        async.execute(() -> {
            try {
                this.onInterrupt.on(this.interruptCount.incrementAndGet());
            } catch (Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * INACTIVE before start, ACTIVE while running, DEAD afterwards. The other states, when set,
     * make startSync0 throw their matching exception.
     */
    public static enum Status {
        INACTIVE,
        ACTIVE,
        DEAD,
        INTERRUPT,
        REBUILD_TASK_ERROR,
        CHUNK_FILE_ERROR,
    }

    // 按秒统计写入字节数, 回调上一秒的速度
    public void addCurrentBytes(final long increaseBytes) {
        // Example: at 5300 ms after startTime the bytes go to second 5, and the speed reported is
        // the total for second 4. Reports come at most once per 1000 ms, and after 32 keys the map
        // is cleared except for the current second.
        if (onSpeed == null) return;
        addBytesAsync.execute(() -> {
            try {
                long ts = System.currentTimeMillis();
                long relativeSecond = (ts - startTime) / 1000;
                if (!bytesStatistics.containsKey(relativeSecond)) {
                    bytesStatistics.put(relativeSecond, new AtomicLong());
                }
                AtomicLong sub = bytesStatistics.get(relativeSecond);
                if (sub != null) {
                    sub.addAndGet(increaseBytes);
                    AtomicLong lastSub = bytesStatistics.get(relativeSecond - 1);
                    if (lastSub != null) {
                        lastSecondSpeed = lastSub.get();
                        if (ts - lastSpeedCallbackTime > 1000) {
                            long finalLastSecondSpeed = lastSecondSpeed;
                            async.execute(() -> onSpeed.on(finalLastSecondSpeed));
                            lastSpeedCallbackTime = ts;
                        }
                    }
                    if (bytesStatistics.size() > 32) {
                        bytesStatistics.clear();
                        bytesStatistics.put(relativeSecond, sub);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Carries the retry budget and the bytes already written across recursive fill retries, so
     * that a retry resumes at base + bytesComplete. build supplies the replacement connection.
     */
    public abstract static class FillCache {
        public int retry = 5;
        public int retryMax = 5;
        public int bytesComplete = 0;

        public abstract URLConnection build() throws NetException, InterruptException;
    }


    /**
     * Overload with a retry budget of 0, so the first IOException becomes a NetException and build
     * is never called.
     */
    public void fill(RandomAccessFile raf, long base, long len, URLConnection init, IInputStreamBuff buff, IDecodeInputStreamBuff decode) throws NetException, InterruptException {
        FillCache c = new FillCache() {
            @Override
            public URLConnection build() {
                return null;
            }
        };
        c.retry = 0;
        fill(raf, base, len, init, buff, decode, c);
    }


    /**
     * A file: connection copies its source straight into raf and reports len at once. Otherwise
     * the region is mapped and read in 1024-byte chunks: each chunk is decoded with its absolute
     * offset, written, counted for speed and bytesComplete, and buff decides whether to stop.
     * Reading also ends when the stream ends or the status leaves ACTIVE.
     */
    public void fill(RandomAccessFile raf, long base, long len, URLConnection init, IInputStreamBuff buff, IDecodeInputStreamBuff decode, FillCache retryFuture) throws NetException, InterruptException{
        MappedByteBuffer buff0 = null;
        InputStream in = null;
        try {
            long start = base + retryFuture.bytesComplete;
            firstDownloadShow();
            if (init instanceof FileURLConnection) {
                ((FileURLConnection) init).copyTo(raf);
                addCurrentBytes(len);
                buff.on((int) len, null);
            } else {
                try {
                    buff0 = IOUtil.map(raf, start, len);
                    in = init.getInputStream();
                    byte[] bs = new byte[BUFF_SIZE];
                    long pos = start;
                    int limit;
                    fillThreads.add(Thread.currentThread());
                    while ((limit = in.read(bs)) != -1 && status == Status.ACTIVE) {
                        checkInterrupt();
                        decode.on(limit, bs, pos);
                        pos += limit;
                        try {
                            buff0.put(bs, 0, limit);
                        } catch (Throwable tr) {
                            tr.printStackTrace();
                            throw new RuntimeException(String.valueOf(init.getClass()) + " p: " + pos + " len = " + limit + " b: " + start + " sz: " + len, tr);
                        }
                        addCurrentBytes(limit);
                        retryFuture.bytesComplete += limit;
                        if (buff.on(limit, bs)) break;
                        checkInterrupt();
                    }
                } finally {
                    IOUtil.release(buff0);
                }
            }
            // On success the read timeout shrinks by 1280, for example from 8096 to 6816, but
            // never below TIMEOUT_MIN.
            readTimeout.set(Math.max(readTimeout.get() - 1280, TIMEOUT_MIN));
            decreaseFailedCount();
        } catch (IOException e) {
            // On failure the timeout grows from 4000 to 8096, then 12192, then 16000 at the cap.
            // The failure is recorded, and the read retries with a new connection while the budget
            // lasts.
            readTimeout.set(Math.min(readTimeout.get() + 4096, TIMEOUT_MAX));
            netFailed();
            if (retryFuture.retry <= 0) {
                throw new NetException(e, ERROR_CODE);
            } else {
                retryFuture.retry--;
                URLConnection nc = retryFuture.build();
                fill(raf, base, len, nc, buff, decode, retryFuture);
            }
        } finally {
            LazyUtil.close(in);
        }
    }

    /**
     * An InterruptException is rethrown as it is. For any other exception this throws only if the
     * task was stopped, and otherwise returns so that the caller handles e.
     */
    public void checkInterrupt(__ErrorCodeException__ e) throws InterruptException {
        if (e instanceof InterruptException) {
            throw (InterruptException) e;
        }
        checkInterrupt();
    }

    /**
     * Rebuilds url from urlStr, which picks up a redirect target that response() stored, and keeps
     * the old URL if parsing fails. It then counts the failure and makes a throttled disconnect.
     */
    private void netFailed() {
        URL lastUrl = url;
        try {
            url = new URL(urlStr);
            Timber.d("net failed and set new url");
        } catch (Throwable ignore) {
            if (lastUrl != null) url = lastUrl;
        }
        increaseFailedCount();
        disconnect(false);
    }

    /**
     * Unless force is set, a sweep runs at most once every 5 s. A sweep disconnects every cached
     * HTTP connection, ignores errors from each one and empties the cache.
     */
    public void disconnect(boolean force) {
        synchronized (this.connectionCache) {
            try {
                if (force || (System.currentTimeMillis() - lastDisconnectTime) >= 5000L) {
                    lastDisconnectTime = System.currentTimeMillis();
                    for (URLConnection connection : this.connectionCache) {
                        try {
                            if (connection instanceof HttpURLConnection) {
                                ((HttpURLConnection) connection).disconnect();
                            }
                        } catch (Throwable tr) {
                        }
                    }
                    this.connectionCache.clear();
                }
            } catch (Throwable tr) {
                Timber.e(tr);
            }
        }
    }

    /**
     * Returns the status code, which defaults to 200 only when no code is read. Reading a code
     * shrinks the connect timeout. A redirect stores Location in urlStr and then fails, and both
     * I/O failures and unknown connection types grow the timeout, record a failure and become
     * NetException.
     */
    public int response(URLConnection connection) throws NetException {
        int code = 200;
        try {
            if (connection instanceof HttpURLConnection) {
                HttpURLConnection url = (HttpURLConnection) connection;
                code = url.getResponseCode();
                connectTimeout.set(Math.max(connectTimeout.get() - 1280, TIMEOUT_MIN));
                if (REDIRECT_CODES.contains(code)) {
                    urlStr = url.getHeaderField("Location");
                    this.url = new URL(urlStr);
                    throw new IOException("redirect " + code);
                }
            } else if (connection instanceof FileURLConnection) {
                code = ((FileURLConnection) connection).getResponseCode();
                connectTimeout.set(Math.max(connectTimeout.get() - 1280, TIMEOUT_MIN));
            } else {
                throw new IOException("invalid connection type of " + connection.getClass());
            }
        } catch (IOException e) {
            connectTimeout.set(Math.min(connectTimeout.get() + 4096, TIMEOUT_MAX));
            netFailed();
            throw new NetException(e, ERROR_CODE);
        }
        return code;
    }

    private URLConnection openUrl() throws NetException, InterruptException {
        // Uses the current adaptive timeouts as they are.
        return openUrl(connectTimeout.get(), readTimeout.get());
    }

    public URLConnection openUrl(int timeOut) throws NetException, InterruptException {
        return openUrl(timeOut, (int) (timeOut * 1.5));
    }

    /**
     * The requested timeouts can only raise the adaptive values, never lower them. file: URLs use
     * the cached reader. An HTTP connection is returned unconnected so that the caller can add
     * headers, and it is added to the cache through asyncExec, which counts as a pending job.
     */
    private URLConnection openUrl(int connectTimeoutMs, int readTimeoutMs) throws NetException, InterruptException {
        try {
            checkInterrupt();
            connectTimeoutMs = Math.max(connectTimeout.get(), connectTimeoutMs);
            readTimeoutMs = Math.max(readTimeout.get(), readTimeoutMs);
            if (url.getProtocol().equals("file")) {
                return new FileURLConnection(url, urlSrcRaf(url));
            } else {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                checkInterrupt();
                asyncExec(() -> connectionCache.add(connection));
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(connectTimeoutMs);
                connection.setReadTimeout(readTimeoutMs);
                return connection;
            }
        } catch (IOException e) {
            throw new NetException(e, ERROR_CODE);
        }
    }

    public void checkInterrupt() throws InterruptException {
        if (status == Status.INTERRUPT) throw new InterruptException(ERROR_CODE);
    }

    /**
     * Sees each chunk after it is read and before it is written, with pos as the chunk's absolute
     * file offset, so it can change the bytes in place. DO_NOT_DECODE leaves them unchanged.
     */
    public interface IDecodeInputStreamBuff {
        public void on(int limit, byte[] buff, long pos);
    }

    /**
     * Receives the number of bytes just written. Returning true ends the read loop.
     */
    public static interface IInputStreamBuff {
        public boolean on(int complete, byte[] buff);
    }

    /**
     * A worker that takes segments while the status is ACTIVE. The Range runs from the first
     * missing byte to end - 1 because end is exclusive: with begin 0, 4096 bytes downloaded and
     * end 1048576 it requests bytes=4096-1048575. Only a 206 reply is read, and errors are logged
     * and the loop moves on.
     */
    public void downloadLoop(DownloadInfo info, RandomAccessFile raf) {
        for (SegInfo next = null; status == Status.ACTIVE; ) {
            try {
                next = info.alloc();
                if (next == null) break;
                URLConnection connection = openUrl();
                connection.setRequestProperty("Range", "bytes=" + (next.begin + next.downloaded.get()) + "-" + (next.end - 1));

                if (response(connection) == 206) {
                    download(next, connection, raf);
                }
            } catch (Throwable tr) {
                Timber.e(tr);
            }  finally {
                // Releases the segment taken in this pass so that DownloadInfo can hand it to
                // another worker.
                info.inactive(next);
            }
        }
    }

    /**
     * Writes from the first missing byte to the segment end. Each write adds to seg.downloaded,
     * and reading stops once downloaded reaches the segment's full length.
     */
    public void download(SegInfo seg, URLConnection connection, RandomAccessFile raf)throws NetException, InterruptException {
        long pos = seg.begin;
        long base = pos + seg.downloaded.get();
        long len = seg.end - base;
        long plan = seg.end - seg.begin;
        fill(raf, base, len, connection, (complete, buff) -> {
            seg.downloaded.addAndGet(complete);
            return seg.downloaded.get() >= plan;
        }, getDecodeHandler());
    }

    /**
     * Requires a known positive size, then splits it into segSize segments and sets up the file
     * for them.
     */
    public DownloadInfo getDownloadInfoFromMe(RandomAccessFile raf) throws BytesException, FileException, FileSizeException {
        long size = fileSize.get();
        if (size <= 0) throw new FileSizeException("file size 0", ERROR_CODE);
        return DownloadInfo.initFrom(urlStr, size, segSize).initFile(raf, size, true);
    }

    /**
     * Probes with FIRST_TIMEOUT. A 200 reply gives the size. An error-coded failure sleeps 4 * (4
     * - retryCount) ms (8, then 12, then 16) and tries again, which gives three attempts before
     * RetryException. Any other status is logged and null is returned, which doDownload turns into
     * NetException.
     */
    public DownloadInfo getDownloadInfoWithoutSizeInfo(RandomAccessFile raf, int retryCount) throws RetryException {
        if (--retryCount < 0) {
            throw new RetryException(urlStr, ERROR_CODE);
        }
        try {
            URLConnection con = openUrl(FIRST_TIMEOUT);
            if (response(con) == 200) {
                // The length is -1 when unknown; getDownloadInfoFromMe then fails with
                // FileSizeException and the request is retried. getContentLengthLong (API 24+)
                // keeps sizes over 2 GB.
                long totalSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? con.getContentLengthLong() : con.getContentLength();
                fileSize.set(totalSize);
                final DownloadInfo info0 = getDownloadInfoFromMe(raf);
                // A 200 body starts at byte 0, so the segment that begins at 0 is forced active
                // and read from this same connection instead of through a new request.
                for (SegInfo si : info0.segments) {
                    if (si.begin == 0) {
                        info0.forceActive(si);
                        // 首段直接复用当前连接下载
                        asyncExec(() -> {
                            try {
                                download(si, con, raf);
                            } finally {
                                info0.inactive(si);
                            }
                        });
                        break;
                    }
                }
                return info0;
            } else {
                Timber.w("request %s with response code %s", url, response(con));
            }
        } catch (__ErrorCodeException__ e) {
            Timber.e(e);
            sleep(4 * (4 - retryCount));
            return getDownloadInfoWithoutSizeInfo(raf, retryCount);
        }
        return null;
    }

    public DownloadInfo tryGetDownloadInfoFromLocalFile(File file, RandomAccessFile raf) {
        return DownloadInfo.tryGetFrom(file, raf);
    }

    /**
     * Probes the server only when the size is unknown. Otherwise the segments are built from the
     * given size.
     */
    public DownloadInfo prepareDownloadInfo(RandomAccessFile raf) throws BytesException, FileException, RetryException, FileSizeException, InterruptException {
        DownloadInfo info;
        if (fileSize.get() <= 0) {
            info = getDownloadInfoWithoutSizeInfo(raf, 3);
        } else {
            info = getDownloadInfoFromMe(raf);
        }
        return info;
    }

    /**
     * The temporary file name adds the SHA-1 of the URL's file part to the save name, so different
     * URLs for one save file use separate temporary files. An I/O failure while resolving the lock
     * path becomes FileException.
     */
    public DownloadTask(
            final IDownloadTaskBuilder builder,
            URL url,
            String urlStr,
            File saveFile,
            long size,
            final int threadCount,
            final long segSize,
            long outsideLastProgress,
            Long outStartTime,
            final HashCalcTemplate hashCalc,
            final String hashContent,
            final IDownloadQueue queue,
            final String groupName,
            final int levelOnLocalFile,
            final long levelOnLocalFileWeight,
            IDownloadCheckHash onCheckHash,
            IDownloadComplete onComplete,
            final IDownloadFakeInterrupt onInterrupt,
            final IDownloadProgress onProgress,
            final IDownloadSpeed onSpeed,
            final IDownloadFirstProgress onFirst)
            throws FileException {
        this.saveFile = saveFile;
        tempFile = new File(saveFile.getParentFile(), saveFile.getName() + "." + HashUtil.SHA1.get(url.getFile()) + ".meta.tmp.dl");
        try {
            fileLock = tempFile.getCanonicalPath().intern();
        } catch (IOException e) {
            throw new FileException(e, ERROR_CODE);
        }
        this.url = url;
        this.urlStr = urlStr;
        this.fileSize = new AtomicLong(size);
        this.threadCount = threadCount;
        this.segSize = segSize;
        this.outsideLastProgress = new AtomicLong(outsideLastProgress);
        this.hashCalc = hashCalc;
        this.hashContent = hashContent;
        this.onCheckHash = onCheckHash;
        this.outStartTime = outStartTime;
        this.onComplete = onComplete;
        this.onInterrupt = onInterrupt;
        this.onProgress = onProgress;
        this.onSpeed = onSpeed;
        this.onFirst = onFirst;
        this.queue = (DownloadQueue) queue;
        this.builder = builder;
        this.queueTaskProxy = new DownloadQueueTaskProxy(groupName, levelOnLocalFile, levelOnLocalFileWeight, this, builder);
    }

    /**
     * Copies every callback from t, and a null t is ignored. The fields are volatile, so running
     * threads pick up the new listeners.
     */
    public void replaceFrom(DownloadTask t) {
        if (t == null) return;
        onProgress = t.onProgress;
        onInterrupt = t.onInterrupt;
        onComplete = t.onComplete;
        onCheckHash = t.onCheckHash;
        onSpeed = t.onSpeed;
        onFirst = t.onFirst;
        Timber.d("callback replaced from %s to %s", this, t);
    }

    private long lastIncrease = 0;


    @Override
    public final void addToQueue() {
        try {
            synchronized (this) {
                if (!hasInitUrl) {
                    String url1 = FluxAlloc.alloc(urlStr);
                    if (!url1.equals(urlStr)) {
                        urlStr = url1;
                        url = new URL(urlStr);
                    }
                    hasInitUrl = true;
                }
            }
            if (queue != null) queue.addToQueue(queueTaskProxy);
        } catch (Throwable tr) {
            Timber.e(tr);
        }
    }

    /**
     * Subclasses can override this to change chunk bytes before they are written. The default
     * leaves them as they are.
     */
    public IDecodeInputStreamBuff getDecodeHandler() {
        return DO_NOT_DECODE;
    }

    /**
     * Returns null for a null or non-file URL and after cleanup. Otherwise one read-only reader
     * per URL is opened and cached under the map's lock.
     */
    public RandomAccessFile urlSrcRaf(URL url) throws FileNotFoundException {
        if (url == null) return null;
        if (!url.getProtocol().equals("file")) return null;
        synchronized (urlSrcRafCache) {
            if (urlSrcCleaned) return null;
            if (!urlSrcRafCache.containsKey(url)) {
                urlSrcRafCache.put(url, new RandomAccessFile(new File(url.getFile()), "r"));
            }
            return urlSrcRafCache.get(url);
        }
    }

    public static class Builder extends DownloadTaskBuilder {}

    /**
     * Passed to the completion listener so it can delete the temporary file.
     */
    public void cleanupTempFile() {
        FileUtil.delete(tempFile);
    }
}
