package com.ixtevo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

public class ObfuseTableBase64Test {

    @Test
    public void roundTripsEveryPaddingLengthWithItsOwnTable() {
        for (String text : new String[]{"", "a", "ab", "abc", "{\"code\":1,\"nickname\":\"花瓣\"}"}) {
            String encoded = ObfuseTableBase64.encode(text);
            assertEquals(text, ObfuseTableBase64.doDecode(encoded));
            assertEquals(text, ObfuseTableBase64.ObfuseBase64(encoded.replaceAll("(.{4})", "$1\r\n")));
        }
        String plain = Base64.getEncoder().encodeToString("cert".getBytes(StandardCharsets.UTF_8));
        assertNotEquals(plain, ObfuseTableBase64.encode("cert"));
    }

    @Test
    public void refusesTextThatIsNotInItsEncoding() {
        for (String bad : new String[]{"%7B%22code", "ab_d", "abcde", "ab=c"}) {
            try {
                ObfuseTableBase64.doDecode(bad);
                fail("decoded " + bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
