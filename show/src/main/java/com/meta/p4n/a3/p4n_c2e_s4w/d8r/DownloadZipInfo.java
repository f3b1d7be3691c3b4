/*
 * Turns a zip archive's local-file entries into a list of byte-range download segments, and loads
 * or initializes such a record through the base class. initZipFrom first passes the pre-filtered
 * entry names to a callback. It then gives each entry a priority segment, merges touching
 * segments, keeps only bytes below the pre-download offset and slices them into chunks. The
 * chunks, along with the url, base size and key, go into the inherited record.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip.SimZipLocalFile;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.BytesException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkFilter;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPriority;

import download.task.callback.defaults.handler.impl.SegComparator;
import download.task.callback.defaults.handler.impl.PrioritySegComparator;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * 下载Zip文件的记录类
 */
public class DownloadZipInfo extends DownloadInfo {
    public static final int ZERO=0;

    /**
     * 优先级分段独有信息类
     */
    public static class PrioritySegInfo extends DownloadInfo.SegInfo{
        //优先级
        public volatile int priority;

        //构造函数
        private PrioritySegInfo(final long begin,final long end,final int priority){
            super(begin,end,0L);
            this.priority=priority;
        }
    }

    public static DownloadZipInfo initZipFrom(final List<SimZipLocalFile> toDownload,final IDownloadZipPreChunkFilter preFilter,
                                              final IDownloadZipPreChunkComplete onPreChunk,final IDownloadZipPriority priorityOf,
                                              final String url,final byte[] secretKey,final long preDownloadOffset,
                                              final long baseFileSize,final long segSize){
        final DownloadZipInfo toInit=new DownloadZipInfo();
        final List<PrioritySegInfo> segInfos=new ArrayList<>();

        final Set<String> filePath=new HashSet<>();
        for(final SimZipLocalFile file:toDownload)
            if(preFilter.isPre(file.fileName))
                filePath.add(file.fileName);
        // The callback receives the names of every entry that preFilter accepts, before any
        // segment is built.
        onPreChunk.handle(filePath);

        // This is the smallest begin over all entries, whatever their priority. With an empty list
        // it stays Long.MAX_VALUE, so the leading segment below becomes [0, Long.MAX_VALUE).
        long beforeMin=Long.MAX_VALUE;
        for(final SimZipLocalFile file:toDownload){
            final int priority=priorityOf.get(file.fileName);
            if(file.begin<beforeMin)
                beforeMin=file.begin;
            // An entry with a negative priority gets no segment of its own.
            if(priority>=0)
                segInfos.add(new PrioritySegInfo(file.begin,file.end,priority));
        }

        // Bytes ahead of the first entry get a segment of priority 0.
        if(beforeMin>0)
            segInfos.add(new PrioritySegInfo(0,beforeMin,0));

        Collections.sort(segInfos,PrioritySegComparator.INSTANCE);

        PrioritySegInfo before=null;
        for(final Iterator<PrioritySegInfo> iterator=segInfos.iterator();iterator.hasNext();){
            final PrioritySegInfo now=iterator.next();
            // Sorted neighbours that touch and share a priority are joined. For example, [0,10)
            // and [10,30) at priority 2 become [0,30). before stays on the grown segment, so a
            // third touching neighbour joins it too.
            boolean isNeedRemove=before!=null&&before.end==now.begin&&before.priority==now.priority;
            if(isNeedRemove){
                before.end=now.end;
                iterator.remove();
            }
            if(!isNeedRemove)
                before=now;
        }

        List<SegInfo> cut=new ArrayList<>();
        for(final PrioritySegInfo cutThis:segInfos){
            // A segment that starts at or past preDownloadOffset is dropped. One that crosses the
            // offset is clamped to it.
            if(cutThis.begin>=preDownloadOffset)
                continue;
            if(cutThis.end>preDownloadOffset)
                cutThis.end=preDownloadOffset;
            for(long i=cutThis.begin;i<cutThis.end;){
                long nextEnd=i+Math.min(segSize,cutThis.end-i);
                PrioritySegInfo toAdd=new PrioritySegInfo(i,nextEnd,cutThis.priority);
                cut.add(toAdd);
                i=nextEnd;
                // A tail shorter than half a chunk is folded into the chunk just made. With
                // segSize 100, [0,230) yields [0,100) and [100,230). [0,250) yields three chunks,
                // since its 50-byte tail is not under 50.
                if(cutThis.end-i<segSize/2){
                    toAdd.end=cutThis.end;
                    break;
                }
            }
        }
        Collections.sort(cut,SegComparator.INSTANCE);

        for(final SegInfo seg:cut)
            Timber.i("%s",seg);


        toInit.segments.addAll(cut);
        toInit.url=url;
        toInit.baseFileSize=baseFileSize;
        toInit.secretKey=secretKey;
        return toInit;
    }

    public static DownloadZipInfo tryGetFrom(final File file,final RandomAccessFile saveTo){
        // Fills a fresh zip record through the base-class loader.
        return DownloadInfo.tryGetFrom(new DownloadZipInfo(),file,saveTo);
    }

    @Override
    public DownloadInfo.SegInfo alloc() {
        return super.alloc();
    }

    @Override
    public boolean isComplete() {
        return super.isComplete();
    }

    @Override
    public DownloadZipInfo initFile(RandomAccessFile saveTo,long rawSize, boolean calculateDone) throws BytesException,FileException {
        super.initFile(saveTo,rawSize,calculateDone);
        return this;
    }
}
