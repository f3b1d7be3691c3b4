package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashCalcTemplate;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash.HashUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip.SimZipLocalFile;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip.ZipParserUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InvalidException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTask;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils.ApkSigParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * The download engine against files this test makes and serves itself from a loopback HTTP server
 * (with byte ranges, sent slowly enough that progress and a stop can be seen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadEngineTest {
    private static HttpServer server;
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final AtomicLong served = new AtomicLong();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws IOException {
        // The traffic-allocation rule server the engine asks first is reached through a proxy
        // setting that points at a closed loopback port, so it fails at once and the engine keeps
        // its own URLs; loopback downloads bypass proxies.
        int closed = closedPort();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(closed));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closed));

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", DownloadEngineTest::serve);
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        for (String p : new String[]{"https.proxyHost", "https.proxyPort", "http.proxyHost", "http.proxyPort"}) {
            System.clearProperty(p);
        }
    }

    private static int closedPort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        byte[] body = files.get(ex.getRequestURI().getPath());
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        long begin = 0, end = body.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null) {
            String[] pair = range.substring("bytes=".length()).split("-");
            begin = Long.parseLong(pair[0]);
            if (pair.length > 1 && !pair[1].isEmpty()) end = Long.parseLong(pair[1]);
            ex.getResponseHeaders().set("Content-Range", "bytes " + begin + "-" + end + "/" + body.length);
            ex.sendResponseHeaders(206, end - begin + 1);
        } else {
            ex.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = ex.getResponseBody()) {
            for (long p = begin; p <= end; p += 4096) {
                int n = (int) Math.min(4096, end + 1 - p);
                out.write(body, (int) p, n);
                served.addAndGet(n);
                Thread.sleep(3);
            }
        } catch (IOException | InterruptedException ignore) {
            // the engine closed the connection
        } finally {
            ex.close();
        }
    }

    private static String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static byte[] random(int size, long seed) {
        byte[] b = new byte[size];
        new Random(seed).nextBytes(b);
        return b;
    }

    /** What the completion callback was given. */
    private static class Result {
        final CountDownLatch done = new CountDownLatch(1);
        volatile boolean success, interrupt;
        volatile Throwable error;
        volatile long code;
        final Set<Long> progress = ConcurrentHashMap.newKeySet();

        void await() throws InterruptedException {
            assertTrue("task did not end", done.await(30, TimeUnit.SECONDS));
        }
    }

    private static DownloadTaskBuilder plain(String url, File save, Result r) throws Exception {
        DownloadTaskBuilder b = (DownloadTaskBuilder) DownloaderFactory.newDownloadTaskBuilder()
                .url(url).saveFile(save).threadCount(2).segSize(65536)
                .whenProgress((total, current) -> r.progress.add(current))
                .whenComplete((success, interrupt, error, code, cleanup) -> {
                    r.success = success;
                    r.interrupt = interrupt;
                    r.error = error;
                    r.code = code;
                    r.done.countDown();
                });
        return b;
    }

    @Test
    public void downloadsFileWithProgressAndResumesAfterStop() throws Exception {
        byte[] data = random(1024 * 1024, 1);
        files.put("/game.bin", data);
        File save = new File(tmp.getRoot(), "game.bin");

        Result first = new Result();
        IDownloadTask task = plain(url("/game.bin"), save, first).build();
        task.startAsync();
        // stop once about 40% of the bytes are in (progress counts to 100000, 3000 of it before
        // the first byte)
        long deadline = System.currentTimeMillis() + 20000;
        while (first.progress.stream().noneMatch(p -> p > 40000) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        task.stop();
        first.await();
        assertFalse(first.success);
        assertTrue(first.interrupt);
        assertFalse(save.exists());

        // a new task for the same file resumes from the temp file and fetches only the rest
        served.set(0);
        Result second = new Result();
        plain(url("/game.bin"), save, second).verifyHash("SHA-1", HashCalcTemplate.hex(HashUtil.SHA1.getBytes(data))).build().startSync();
        second.await();
        assertTrue(String.valueOf(second.error), second.success);
        assertArrayEquals(data, Files.readAllBytes(save.toPath()));
        assertTrue("resumed download fetched " + served.get(), served.get() < data.length * 0.75);
        assertTrue(first.progress.stream().anyMatch(p -> p > 3000 && p <= 100000));
        File[] left = tmp.getRoot().listFiles((dir, name) -> name.endsWith(DownloadInfo.TMP_EXT));
        assertEquals(0, left.length);
    }

    @Test
    public void downloadsEncodedZipWithChunksAndRebuild() throws Exception {
        // a zip of incompressible entries, encoded the way the engine expects: every byte xored
        // with the key at its file offset, then the key and the encode magic appended
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            for (int i = 0; i < 6; i++) {
                String name = i == 0 ? "AndroidManifest.xml" : "assets/part" + i + ".bin";
                byte[] content = random(60000 + i * 1000, 10 + i);
                entries.put(name, content);
                zip.putNextEntry(new ZipEntry(name));
                zip.write(content);
                zip.closeEntry();
            }
        }
        byte[] plainZip = zipBytes.toByteArray();
        byte[] key = random(HashUtil.SHA512.getBytes("1").length, 99);
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        for (int i = 0; i < plainZip.length; i++) {
            encoded.write(plainZip[i] ^ key[i % key.length]);
        }
        encoded.write(key);
        encoded.write(ZipParserUtil.ENCODE_MAGIC);
        files.put("/game.zip", encoded.toByteArray());

        File save = new File(tmp.getRoot(), "game.zip");
        File manifestZip = new File(tmp.getRoot(), "split/manifest.zip");
        Set<String> chunks = ConcurrentHashMap.newKeySet();
        AtomicReference<File> rebuilt = new AtomicReference<>();
        Result r = new Result();
        DownloaderFactory.newDownloadZipTaskBuilder()
                .url(url("/game.zip")).saveFile(save).threadCount(2).segSize(65536)
                .addZipChunkPriority(name -> 1)
                .whenZipChunkComplete((name, begin, end) -> chunks.add(name))
                .addZipRebuildFilter(name -> name.equals("AndroidManifest.xml") ? manifestZip : null)
                .onRebuildComplete(rebuilt::set)
                .whenProgress((total, current) -> r.progress.add(current))
                .whenComplete((success, interrupt, error, code, cleanup) -> {
                    r.success = success;
                    r.error = error;
                    r.done.countDown();
                })
                .build().startSync();
        r.await();

        assertTrue(String.valueOf(r.error), r.success);
        assertArrayEquals(plainZip, Files.readAllBytes(save.toPath()));
        assertEquals(entries.keySet(), chunks);
        assertEquals(manifestZip, rebuilt.get());
        try (ZipFile split = new ZipFile(manifestZip)) {
            assertEquals(1, split.size());
            try (InputStream in = split.getInputStream(split.getEntry("AndroidManifest.xml"))) {
                assertArrayEquals(entries.get("AndroidManifest.xml"), readAll(in));
            }
        }
        assertTrue(r.progress.stream().anyMatch(p -> p > 3000));
    }

    @Test
    public void queueLetsHigherPriorityTaskGoFirstAndResumesTheOther() throws Exception {
        byte[] big = random(1024 * 1024, 3), small = random(150000, 4);
        files.put("/big.bin", big);
        files.put("/small.bin", small);
        File bigSave = new File(tmp.getRoot(), "big.bin"), smallSave = new File(tmp.getRoot(), "small.bin");
        IDownloadQueue queue = DownloaderFactory.newQueue();

        // the big task's builder is kept by the queue, which builds the task again to resume it
        List<Boolean> bigEnds = new CopyOnWriteArrayList<>();
        CountDownLatch bigDone = new CountDownLatch(1);
        Result bigProgress = new Result();
        DownloaderFactory.newDownloadTaskBuilder().url(url("/big.bin")).saveFile(bigSave).threadCount(2)
                .setQueue(queue, "big", 1, big.length)
                .whenProgress((total, current) -> bigProgress.progress.add(current))
                .whenComplete((success, interrupt, error, code, cleanup) -> {
                    bigEnds.add(success);
                    if (success) bigDone.countDown();
                    // a slow listener: the preempted task ends after the small one has finished
                    // and the queue has started the big one again
                    else DownloadTask.sleep(1500);
                })
                .build().startAsync();
        long deadline = System.currentTimeMillis() + 20000;
        while (bigProgress.progress.stream().noneMatch(p -> p > 20000) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }

        Result smallResult = new Result();
        IDownloadTaskBuilder smallBuilder = plain(url("/small.bin"), smallSave, smallResult)
                .setQueue(queue, "small", 2, small.length);
        smallBuilder.build().startAsync();
        smallResult.await();
        assertTrue(bigDone.await(30, TimeUnit.SECONDS));

        assertTrue(smallResult.success);
        assertEquals(Arrays.asList(false, true), bigEnds);
        assertArrayEquals(small, Files.readAllBytes(smallSave.toPath()));
        assertArrayEquals(big, Files.readAllBytes(bigSave.toPath()));
    }

    @Test
    public void removingTheRunningTaskStartsTheWaitingOne() throws Exception {
        byte[] running = random(1024 * 1024, 7), waiting = random(150000, 8);
        files.put("/running.bin", running);
        files.put("/waiting.bin", waiting);
        IDownloadQueue queue = DownloaderFactory.newQueue();
        Result first = new Result();
        plain(url("/running.bin"), new File(tmp.getRoot(), "running.bin"), first)
                .setQueue(queue, "running", 2, running.length).build().startAsync();
        long deadline = System.currentTimeMillis() + 20000;
        while (first.progress.stream().noneMatch(p -> p > 20000) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // the lower-priority task waits in the queue behind the running one
        Result second = new Result();
        File waitingSave = new File(tmp.getRoot(), "waiting.bin");
        plain(url("/waiting.bin"), waitingSave, second)
                .setQueue(queue, "waiting", 1, waiting.length).build().startAsync();
        while (!queue.checkIsContainOnlyKey("waiting") && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }

        queue.remove("running");
        second.await();
        assertTrue(String.valueOf(second.error), second.success);
        assertArrayEquals(waiting, Files.readAllBytes(waitingSave.toPath()));
    }

    @Test
    public void listsEntriesOfZipSmallerThanTheEndRecordSearch() throws Exception {
        File small = tmp.newFile("small.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(small))) {
            zip.putNextEntry(new ZipEntry("a.txt"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        List<SimZipLocalFile> list = ZipParserUtil.getZipLocalFiles(small);
        assertNotNull(list);
        assertEquals(1, list.size());
        assertEquals("a.txt", list.get(0).fileName);
    }

    @Test
    public void readsOnlyTheSignatureBlocksCertificateOfASignedApk() throws Exception {
        // SEQUENCE{OID, [0]{SEQUENCE{INTEGER, SET, SEQUENCE, [0]{certificate}}}}, the certificate SEQUENCE{INTEGER 5}
        byte[] cert = {0x30, 3, 2, 1, 5};
        byte[] block = {0x30, 0x15, 6, 1, 0x2A, (byte) 0xA0, 0x10, 0x30, 0x0E, 2, 1, 1, 0x31, 0, 0x30, 0,
                (byte) 0xA0, 5, 0x30, 3, 2, 1, 5};
        File apk = tmp.newFile("signed.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\r\n".getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("META-INF/CERT.SF"));
            zip.write("Signature-Version: 1.0\r\n".getBytes("UTF-8"));
            zip.putNextEntry(new ZipEntry("META-INF/CERT.RSA"));
            zip.write(block);
            zip.closeEntry();
        }
        List<byte[]> sigs = ApkSigParser.getApkSignatureBytes(apk);
        assertEquals(1, sigs.size());
        assertArrayEquals(cert, sigs.get(0));
    }

    @Test
    public void copiesLocalFileThroughFileUrl() throws Exception {
        byte[] data = random(300000, 6);
        File src = tmp.newFile("local.bin");
        Files.write(src.toPath(), data);
        File save = new File(tmp.getRoot(), "copy/local.bin");
        Result r = new Result();
        plain(src.toURI().toURL().toString(), save, r).build().startSync();
        r.await();
        assertTrue(String.valueOf(r.error), r.success);
        assertArrayEquals(data, Files.readAllBytes(save.toPath()));
    }

    @Test
    public void wrongHashEndsInFailureWithoutTheFile() throws Exception {
        byte[] data = random(100000, 5);
        files.put("/hashed.bin", data);
        File save = new File(tmp.getRoot(), "hashed.bin");
        AtomicReference<String> real = new AtomicReference<>();
        Result r = new Result();
        plain(url("/hashed.bin"), save, r).verifyHash("md5", "0123456789abcdef0123456789ABCDEF")
                .checkHash((realHash, expected) -> real.set(realHash)).build().startSync();
        r.await();
        assertFalse(r.success);
        assertTrue(String.valueOf(r.error), r.error instanceof InvalidException);
        assertEquals(HashCalcTemplate.hex(HashUtil.MD5.getBytes(data)), real.get());
        assertFalse(save.exists());
    }

    @Test
    public void unreachableServerEndsInFailure() throws Exception {
        File save = new File(tmp.getRoot(), "none.bin");
        Result r = new Result();
        plain("http://127.0.0.1:" + closedPort() + "/none.bin", save, r).build().startSync();
        r.await();
        assertFalse(r.success);
        assertFalse(r.interrupt);
        assertTrue(r.error instanceof __ErrorCodeException__);
        assertTrue(r.code != 0);
        assertFalse(save.exists());
    }

    @Test
    public void fullDiskEndsInFailure() throws Exception {
        // the task's temp file lies on a device where every write fails with "no space left"
        files.put("/full.bin", random(200000, 2));
        String url = url("/full.bin");
        File save = new File(tmp.getRoot(), "full.bin");
        File temp = new File(tmp.getRoot(), "full.bin." + HashUtil.SHA1.get(new URL(url).getFile()) + DownloadInfo.TMP_EXT);
        Files.createSymbolicLink(temp.toPath(), new File("/dev/full").toPath());
        Result r = new Result();
        plain(url, save, r).build().startSync();
        r.await();
        assertFalse(r.success);
        assertTrue(r.error instanceof __ErrorCodeException__);
        assertFalse(save.exists());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) != -1) out.write(b, 0, n);
        return out.toByteArray();
    }
}
