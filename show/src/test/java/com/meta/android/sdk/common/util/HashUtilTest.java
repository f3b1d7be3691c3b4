package com.meta.android.sdk.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class HashUtilTest {

    @Test
    public void hashesWholeFileAndRange() throws Exception {
        File f = File.createTempFile("hash", ".bin");
        Files.write(f.toPath(), "hello world".getBytes("UTF-8"));
        assertEquals("5eb63bbbe01eeed093cb22bb8f5acdc3", HashUtil.MD5.get(f));
        // bytes 6..10 ("world")
        assertEquals("7d793037a0760186574b0282f2f435e7", HashUtil.MD5.get(f, 6, 5));
        assertNull(HashUtil.MD5.get(new File(f.getPath() + ".missing")));
        f.delete();
    }
}
