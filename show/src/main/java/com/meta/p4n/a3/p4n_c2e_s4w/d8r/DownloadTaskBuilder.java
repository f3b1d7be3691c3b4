package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashCalcTemplate;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InvalidException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.NotExistsException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.NullException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTask;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCheckHash;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFakeInterrupt;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFirstProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadSpeed;

import download.task.callback.defaults.handler.impl.DefaultProgress;
import download.task.callback.defaults.handler.impl.NoOpCheckHash;
import download.task.callback.defaults.handler.impl.DefaultCheckHash;
import download.task.callback.defaults.handler.impl.DefaultFakeInterrupt;
import download.task.callback.defaults.handler.impl.NoOpFakeInterrupt;
import download.task.callback.defaults.handler.impl.NoOpProgress;
import download.task.callback.defaults.handler.impl.DefaultComplete;
import download.task.callback.defaults.handler.impl.NoOpComplete;
import download.task.callback.defaults.handler.impl.DefaultFirstProgress;
import download.task.callback.defaults.handler.impl.NoOpFirstProgress;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;

/**
 * IDownloadTaskBuilder的现实版本
 */
public class DownloadTaskBuilder implements IDownloadTaskBuilder {
    //定义最小分块大小
    private static final long MIN_SEG_SIZE=65536L;
    //定义默认分块大小
    private static final long DEFAULT_SEG_SIZE=786432L;

    //最小线程数量
    private static final int MIN_THREAD_COUNT=1;
    //默认线程数量
    private static final int DEFAULT_THREAD_COUNT=3;
    //错误码
    public static final long ERROR_CODE=2L;

    /*一堆需要构造的参数*/
    //下载链接
    public volatile String url=null;
    //创建的线程数目
    public volatile int threadCount=DEFAULT_THREAD_COUNT;
    //分块大小
    public volatile long segSize=DEFAULT_SEG_SIZE;
    //保存文件
    public volatile File saveFile=null;
    //最后一次进度
    public volatile long lastProgress=0;
    //文件大小
    public volatile long fileSize=0;
    //哈希码
    public volatile HashCalcTemplate hashCalc=null;
    public volatile String hashContent=null;

    //开始时间
    public volatile Long startTimeMs=null;

    //校验数据回调
    public volatile IDownloadCheckHash onCheckHash=DefaultCheckHash.INSTANCE;
    //下载完成回调
    public volatile IDownloadComplete onComplete=DefaultComplete.INSTANCE;
    //下载假中断回调
    public volatile IDownloadFakeInterrupt onInterrupt=DefaultFakeInterrupt.INSTANCE;
    //下载进度变回回调
    public volatile IDownloadProgress onProgress=DefaultProgress.INSTANCE;
    //下载速度变化回调
    public volatile IDownloadSpeed onSpeed=null;
    //首次进度回调
    public volatile IDownloadFirstProgress onFirstProgress=DefaultFirstProgress.INSTANCE;
    //下载队列
    public volatile IDownloadQueue queue=null;
    public volatile String queueOnlyKey=null;
    public volatile int queuePriority=0;
    public volatile long downloadTotalSize=0L;

    @Override
    public IDownloadTaskBuilder url(String url) {
        this.url=url;
        return this;
    }

    @Override
    public IDownloadTaskBuilder threadCount(int count) {
        // Values below 1 become 1, so at least one thread is always used.
        this.threadCount= Math.max(MIN_THREAD_COUNT,count);
        return this;
    }

    @Override
    public IDownloadTaskBuilder segSize(long size) {
        // Sizes below 65536 bytes become 65536; for example, 1000 becomes 65536 and 1048576 stays
        // 1048576.
        this.segSize= Math.max(MIN_SEG_SIZE,size);
        return this;
    }

    @Override
    public IDownloadTaskBuilder saveFile(File saveFile) throws NullException {
        if(saveFile==null)
            throw new NullException("saveFile is null",ERROR_CODE);
        this.saveFile=saveFile;
        Timber.i("now set save file to %s src is %s",this.saveFile,this.url);
        return this;
    }

    @Override
    public IDownloadTaskBuilder lastProgress(long progress, long total) throws InvalidException {
        // total must be at least 1 so that the division below never divides by zero.
        if(total<1L)
            throw new InvalidException("total value can not less than 1",ERROR_CODE);
        // A negative progress is treated as zero.
        if(progress<0L)
            progress=0L;
        this.lastProgress=(long)(((double)(progress>total?total:progress)/total)*100000L);
        return this;
    }

    @Override
    public IDownloadTaskBuilder fileSize(long size) {
        // A negative size is stored as 0.
        this.fileSize= Math.max(0L,size);
        return this;
    }

    @Override
    public IDownloadTaskBuilder verifyHash(String algorithm, String content) throws __ErrorCodeException__ {
        // An unknown algorithm name fails before the content is checked, and neither field changes
        // unless both checks pass.
        final HashCalcTemplate template= HashUtil.ANY(algorithm);
        if(template==null)
            throw new NotExistsException("hash "+algorithm+" not exists",ERROR_CODE);
        if(!template.valid(content))
            throw new InvalidException("hash "+content+" invalid of "+algorithm,ERROR_CODE);
        this.hashCalc=template;
        // The expected hash is stored lower-cased with a fixed locale, so case in the caller's
        // text does not matter and the result does not depend on the default locale.
        this.hashContent=content.toLowerCase(Locale.ENGLISH);
        return this;
    }

    @Override
    public IDownloadTaskBuilder setStatistics(long timeMs) {
        this.startTimeMs= timeMs;
        return this;
    }

    @Override
    public IDownloadTaskBuilder checkHash(IDownloadCheckHash hash) {
        // A null handler becomes the no-op instance rather than the default one, so passing null
        // turns the check off instead of restoring the default behaviour.
        this.onCheckHash=hash==null?NoOpCheckHash.INSTANCE:hash;
        return this;
    }

    @Override
    public IDownloadTaskBuilder whenComplete(IDownloadComplete complete) {
        this.onComplete=complete==null?NoOpComplete.INSTANCE:complete;
        return this;
    }

    @Override
    public IDownloadTaskBuilder whenFakeInterrupt(IDownloadFakeInterrupt interrupt) {
        this.onInterrupt=interrupt==null?NoOpFakeInterrupt.INSTANCE:interrupt;
        return this;
    }

    @Override
    public IDownloadTaskBuilder whenProgress(IDownloadProgress progress) {
        this.onProgress=progress==null?NoOpProgress.INSTANCE:progress;
        return this;
    }

    @Override
    public IDownloadTaskBuilder whenSpeedMessage(IDownloadSpeed onSpeed) {
        // Unlike the other callbacks, a null speed callback is stored as null with no no-op
        // replacement.
        this.onSpeed=onSpeed;
        return this;
    }

    @Override
    public IDownloadTaskBuilder whenFirstProgress(IDownloadFirstProgress progress) {
        this.onFirstProgress=progress==null?NoOpFirstProgress.INSTANCE:progress;
        return this;
    }

    @Override
    public IDownloadTaskBuilder setQueue(IDownloadQueue queue, String onlyKey, int priority,long downloadTotalSize) {
        // Queue settings are applied only when onlyKey is non-empty; otherwise all four queue
        // fields keep their previous values and the call does nothing.
        if(onlyKey!=null&&onlyKey.length()!=0) {
            this.queue=queue;
            this.queueOnlyKey=onlyKey;
            this.queuePriority=priority;
            this.downloadTotalSize=downloadTotalSize;
        }
        return this;
    }

    /**
     * Requires a save file that is set and is not a directory; a path that does not exist yet
     * passes.
     */
    public void checkSaveFile() throws NullException,FileException{
        if(saveFile==null)
            throw new NullException("saveFile is null",ERROR_CODE);
        if(saveFile.isDirectory())
            throw new FileException("saveFile is a directory",ERROR_CODE);
    }

    @Override
    public IDownloadTask build() throws FileException, NullException, InvalidException {
        // The save file is checked again at build time because the field is public and may have
        // been reset to null after saveFile() accepted it.
        checkSaveFile();
        try {
            // A malformed url surfaces here as an IOException from the URL constructor and is
            // rethrown as InvalidException, so build() reports a bad link through the same
            // exception type as other invalid input.
            return new DownloadTask(this,new URL(this.url),this.url,this.saveFile,this.fileSize,this.threadCount,
                    this.segSize,this.lastProgress,this.startTimeMs,this.hashCalc,this.hashContent,
                    this.queue,this.queueOnlyKey,this.queuePriority,this.downloadTotalSize,
                    this.onCheckHash,this.onComplete,this.onInterrupt,this.onProgress,this.onSpeed,this.onFirstProgress);
        } catch (IOException e) {
            throw new InvalidException(e,ERROR_CODE);
        }
    }
}
