package com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip;

/**
 * One entry of a zip as found in its central directory: [begin, end) spans the entry's local
 * header, data and descriptor, up to the next entry.
 */
public class SimZipLocalFile {
    public String fileName;
    public int fileNameLength;
    public int extLength;
    public long compressSize;
    public long begin;
    public long end;

    @Override
    public String toString() {
        return fileName + "[" + begin + ", " + end + ")";
    }
}
