package com.ixnetor.community.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WordReplaceHelperTest {

    @Test
    public void brandWordsAreRenamedButGoldenFireflyStays() {
        assertEquals("Sakura Show and Sakura", WordReplaceHelper.replaceAll("FireflyLive and Firefly"));
        assertEquals("Golden Firefly", WordReplaceHelper.replaceAll("Golden Firefly"));
        assertEquals("100 SAKURAs 花瓣", WordReplaceHelper.replaceAll("100 GEMs 螢火"));
        assertEquals("", WordReplaceHelper.replaceFirefly(null));
    }
}
