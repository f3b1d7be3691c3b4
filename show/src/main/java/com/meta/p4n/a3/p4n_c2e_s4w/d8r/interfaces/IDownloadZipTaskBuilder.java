/*
 * Extends the download builder for zip archives. Every inherited setter is redeclared to return
 * this narrower type. Further steps add chunk priority rules, chunk pre-filters and rebuild rules,
 * plus callbacks for pre-chunk completion, each chunk's completion, rebuild completion and a final
 * check.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces;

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

import java.io.File;

/**
 * An implementation must provide both the base setters and the zip-only ones, so a single object
 * serves as both builder types.
 */
public interface IDownloadZipTaskBuilder extends IDownloadTaskBuilder {
    /**
     * Covariant return types let a chain such as url(...).segSize(...).addZipChunkPriority(...)
     * keep access to the zip methods. With the base return type, a zip call would not compile
     * after any base setter.
     */
    @Override
    IDownloadZipTaskBuilder url(String downloadUrl);

    /**
     * This still throws the checked Exception of the base method, so zip chains that set a file
     * need the same handling.
     */
    @Override
    IDownloadZipTaskBuilder saveFile(File saveFiles) throws Exception;

    @Override
    IDownloadZipTaskBuilder segSize(long segSize);

    @Override
    IDownloadZipTaskBuilder fileSize(long totalSize);

    /**
     * This is the same four-argument queue setup as the base builder, but it returns the zip type.
     */
    @Override
    IDownloadZipTaskBuilder setQueue(IDownloadQueue queue, String target, int strategy, long maximumQueue);

    @Override
    IDownloadZipTaskBuilder threadCount(int threadCount);

    @Override
    IDownloadZipTaskBuilder checkHash(IDownloadCheckHash checkBuilder);

    @Override
    IDownloadZipTaskBuilder whenFirstProgress(IDownloadFirstProgress firstProgress);

    @Override
    IDownloadZipTaskBuilder whenProgress(IDownloadProgress progress);

    @Override
    IDownloadZipTaskBuilder whenFakeInterrupt(IDownloadFakeInterrupt fakeInterruptStop);

    @Override
    IDownloadZipTaskBuilder whenComplete(IDownloadComplete completeListener);

    @Override
    IDownloadZipTaskBuilder whenSpeedMessage(IDownloadSpeed speedMessage);

    /**
     * Like saveFile, lastProgress and verifyHash keep their throws clause, since an override may
     * narrow but never broaden the checked exceptions of the base method.
     */
    @Override
    IDownloadZipTaskBuilder lastProgress(long lastDownloadSize, long totalSize) throws Exception;

    @Override
    IDownloadZipTaskBuilder verifyHash(String checkHash, String rawValue) throws Exception;

    @Override
    IDownloadZipTaskBuilder setStatistics(long refreshDuration);

    /** 添加压缩包分块优先级规则 */
    IDownloadZipTaskBuilder addZipChunkPriority(IDownloadZipPriority priority);

    /** 添加分块预处理过滤 */
    IDownloadZipTaskBuilder addZipPreChunkFilter(IDownloadZipPreChunkFilter chunk);

    /** 预处理分块完成回调 */
    IDownloadZipTaskBuilder whenZipPreChunkComplete(IDownloadZipPreChunkComplete complete);

    /** 添加在分块下载完毕回调-单次处理 */
    IDownloadZipTaskBuilder whenZipChunkComplete(IDownloadZipChunkComplete complete);

    /** 添加重建压缩包法则 */
    IDownloadZipTaskBuilder addZipRebuildFilter(IDownloadZipRebuildFilter rebuild);

    /** 重建指令完毕回调 */
    IDownloadZipTaskBuilder onRebuildComplete(IDownloadZipRebuildComplete complete);

    /** 添加重建完毕校验回调 */
    IDownloadZipTaskBuilder whenFinalCheck(IDownloadZipFinalCheck check);
}
