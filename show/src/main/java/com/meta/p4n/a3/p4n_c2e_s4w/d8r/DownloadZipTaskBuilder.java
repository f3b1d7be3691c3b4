/*
 * Builds a zip download task. Zip-specific callbacks are kept in this class, and the common
 * settings are stored by the parent builder. build() checks the save file, parses the URL and
 * passes all of them to a DownloadZipTask constructor. Each zip callback setter stores a shared
 * no-op instance in place of null, so the zip callbacks handed to the task are never null. The
 * overridden parent setters only delegate and return this typed as IDownloadZipTaskBuilder, so a
 * chained call can still reach the zip-specific methods. The fields are volatile, so values set on
 * one thread are visible to the thread that later calls build().
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InvalidException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.NullException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTask;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadZipTaskBuilder;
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

import downloader.zip.callbacks.empty.EmptyPreChunkComplete;
import downloader.zip.callbacks.empty.EmptyZipChunkComplete;
import downloader.zip.callbacks.empty.EmptyPreChunkFilter;
import downloader.zip.callbacks.empty.EmptyRebuildComplete;
import downloader.zip.callbacks.empty.EmptyRebuildFilter;
import downloader.zip.callbacks.empty.EmptyFinalCheck;
import downloader.zip.callbacks.empty.EmptyPriority;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class DownloadZipTaskBuilder extends DownloadTask.Builder implements IDownloadZipTaskBuilder {
    /**
     * Error code attached to the InvalidException that build() throws when the stored URL string
     * cannot be parsed into a URL.
     */
    public static final long ERROR_CODE = 5L;
    public static final int defaultFlag = 0;
    // no-op callbacks used whenever null is passed in
    private final static IDownloadZipPriority priorityGetterEmpty = EmptyPriority.INSTANCE;
    private final static IDownloadZipChunkComplete onZipChunkCompleteEmpty = EmptyZipChunkComplete.INSTANCE;
    private final static IDownloadZipRebuildFilter zipRebuildFilterEmpty = EmptyRebuildFilter.INSTANCE;
    private final static IDownloadZipRebuildComplete onRebuildCompleteEmpty = EmptyRebuildComplete.INSTANCE;
    private final static IDownloadZipPreChunkFilter zipPreChunkFilterEmpty = EmptyPreChunkFilter.INSTANCE;
    private final static IDownloadZipPreChunkComplete onZipPreChunkCompleteEmpty = EmptyPreChunkComplete.INSTANCE;
    private final static IDownloadZipFinalCheck onFinalCheckEmpty = EmptyFinalCheck.INSTANCE;
    /**
     * Every field starts at its no-op default, so build() works even if a setter is never called.
     */
    private volatile IDownloadZipPriority priorityGetter = priorityGetterEmpty;
    private volatile IDownloadZipChunkComplete onZipChunkComplete = onZipChunkCompleteEmpty;
    private volatile IDownloadZipRebuildFilter zipRebuildFilter = zipRebuildFilterEmpty;
    private volatile IDownloadZipRebuildComplete onRebuildComplete = onRebuildCompleteEmpty;
    private volatile IDownloadZipPreChunkFilter zipPreChunkFilter = zipPreChunkFilterEmpty;
    private volatile IDownloadZipPreChunkComplete onZipPreChunkComplete = onZipPreChunkCompleteEmpty;
    private volatile IDownloadZipFinalCheck onFinalCheck = onFinalCheckEmpty;

    @Override
    public IDownloadZipTaskBuilder addZipChunkPriority(IDownloadZipPriority zipChunkPriority) {
        // Null is replaced by the shared no-op rather than stored, so passing null later also
        // resets a callback set earlier; the same rule holds for every zip callback setter in this
        // class.
        this.priorityGetter = zipChunkPriority == null ? priorityGetterEmpty : zipChunkPriority;
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder addZipPreChunkFilter(IDownloadZipPreChunkFilter preChunkFilter) {
        this.zipPreChunkFilter = preChunkFilter == null ? zipPreChunkFilterEmpty : preChunkFilter;
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder addZipRebuildFilter(IDownloadZipRebuildFilter rebuildFilter) {
        this.zipRebuildFilter = rebuildFilter == null ? zipRebuildFilterEmpty : rebuildFilter;
        return this;
    }

    @Override
    public IDownloadTask build() throws FileException, InvalidException, NullException {
        // The save file is validated first, so a bad or missing save file fails before the URL
        // string is parsed.
        checkSaveFile();
        try {
            // new URL(url) parses the stored string and throws MalformedURLException, an
            // IOException, on bad input, which is wrapped below; both the parsed URL and the raw
            // string are passed. The arguments are positional and many share a type, such as
            // fileSize, segSize and lastProgress as longs, so a swapped order compiles without
            // error and must match the DownloadZipTask constructor exactly.
            return new DownloadZipTask(DownloadZipTaskBuilder.this, new URL(url), url, saveFile, fileSize, threadCount, segSize, lastProgress,
                    startTimeMs, hashCalc, hashContent, queue, queueOnlyKey, queuePriority, downloadTotalSize,
                    zipPreChunkFilter, onZipPreChunkComplete, priorityGetter,
                    onZipChunkComplete, zipRebuildFilter, onRebuildComplete,
                    onCheckHash, onComplete, onInterrupt, onProgress, onSpeed, onFinalCheck, onFirstProgress);
        } catch (IOException e) {
            // The IOException is kept as the cause, together with this class's error code.
            throw new InvalidException(e, ERROR_CODE);
        }
    }

    /**
     * Stored in the field passed to the task after the rebuild filter, in the same null-to-no-op
     * way as the other zip setters.
     */
    @Override
    public IDownloadZipTaskBuilder onRebuildComplete(IDownloadZipRebuildComplete onRebuildComplete) {
        this.onRebuildComplete = onRebuildComplete == null ? onRebuildCompleteEmpty : onRebuildComplete;
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder whenFinalCheck(IDownloadZipFinalCheck onFinalCheck) {
        this.onFinalCheck = onFinalCheck == null ? onFinalCheckEmpty : onFinalCheck;
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder whenZipChunkComplete(IDownloadZipChunkComplete onZipChunkComplete) {
        this.onZipChunkComplete = onZipChunkComplete == null ? onZipChunkCompleteEmpty : onZipChunkComplete;
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder whenZipPreChunkComplete(IDownloadZipPreChunkComplete onZipPreChunkComplete) {
        this.onZipPreChunkComplete = onZipPreChunkComplete == null ? onZipPreChunkCompleteEmpty : onZipPreChunkComplete;
        return this;
    }

    /**
     * The overrides from here on call the parent setter, which stores the value in inherited
     * fields that build() reads, then return this with the zip builder type; any exception the
     * parent throws propagates before the return.
     */
    @Override
    public IDownloadZipTaskBuilder verifyHash(String hashContent, String hashCalc) throws __ErrorCodeException__ {
        super.verifyHash(hashContent, hashCalc);
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder threadCount(int threadCount) {
        super.threadCount(threadCount);
        return this;
    }

    /**
     * Progress and start time are set together, and the parent may reject them with
     * InvalidException.
     */
    @Override
    public IDownloadZipTaskBuilder lastProgress(long lastProgress, long startTimeMs) throws InvalidException {
        super.lastProgress(lastProgress, startTimeMs);
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder whenComplete(IDownloadComplete onComplete) {
        super.whenComplete(onComplete);
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder setStatistics(long downloadTotalSize) {
        super.setStatistics(downloadTotalSize);
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder whenProgress(IDownloadProgress onProgress) {
        super.whenProgress(onProgress);
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder checkHash(IDownloadCheckHash onCheckHash) {
        super.checkHash(onCheckHash);
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder whenFakeInterrupt(IDownloadFakeInterrupt onInterrupt) {
        super.whenFakeInterrupt(onInterrupt);
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder segSize(long segSize) {
        super.segSize(segSize);
        return this;
    }

    /**
     * Only the string is stored here; build() parses it, so a malformed URL is reported there as
     * InvalidException.
     */
    @Override
    public IDownloadZipTaskBuilder url(String url) {
        super.url(url);
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder whenFirstProgress(IDownloadFirstProgress onFirstProgress) {
        super.whenFirstProgress(onFirstProgress);
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder fileSize(long fileSize) {
        super.fileSize(fileSize);
        return this;
    }

    /**
     * The queue, its key and its priority reach the task as separate constructor arguments in
     * build().
     */
    @Override
    public IDownloadZipTaskBuilder setQueue(IDownloadQueue queue, String queueOnlyKey, int queuePriority, long downloadTotalSize) {
        super.setQueue(queue, queueOnlyKey, queuePriority, downloadTotalSize);
        return this;
    }

    @Override
    public IDownloadZipTaskBuilder whenSpeedMessage(IDownloadSpeed onSpeed) {
        super.whenSpeedMessage(onSpeed);
        return this;
    }

    /**
     * build() begins with checkSaveFile, so the save file is expected to be set through this
     * method before building; a NullException from the parent propagates.
     */
    @Override
    public IDownloadZipTaskBuilder saveFile(File saveFile) throws NullException {
        super.saveFile(saveFile);
        return this;
    }
}
