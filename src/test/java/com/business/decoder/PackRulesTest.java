/*
 * Checks the rules the push messages rest on, each test on its own. It checks Snappy round-trips
 * and rejection of bad input, PackUtil.uncompress choosing the codec by the compressMsg value, and
 * MessageUniqueUtil keeping only the most recent hundred ids.
 */
package com.business.decoder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import basic.jsnappy.SnappyCompressor;
import basic.jsnappy.SnappyDecompressor;

import com.business.util.MessageUniqueUtil;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the push messages rest on: unpacking by compressMsg, the Snappy codec, de-duplication. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackRulesTest {

    @Test
    public void snappyRoundTrips() {
        // The fixed seed makes the incompressible sample the same on every run.
        Random random = new Random(7);
        byte[] noise = new byte[3000];
        random.nextBytes(noise);
        StringBuilder text = new StringBuilder();
        // Four hundred repetitions of a short chunk cycling through digits 0 to 6. This input is
        // highly compressible.
        for (int i = 0; i < 400; i++) text.append("货源").append(i % 7).append("aaaaaaaa");
        byte[] repetitive = text.toString().getBytes(StandardCharsets.UTF_8);
        // Cases: empty, a single byte, a short ASCII string, random bytes and repetitive UTF-8
        // text. Each must come back byte for byte.
        for (byte[] data : new byte[][]{new byte[0], {42}, "abcd".getBytes(), noise, repetitive}) {
            byte[] packed = SnappyCompressor.compress(data).toByteArray();
            assertArrayEquals(data, SnappyDecompressor.decompress(packed).toByteArray());
        }
        // Besides round-tripping, the repetitive input has to shrink to under a third of its size.
        assertTrue(SnappyCompressor.compress(repetitive).getLength() < repetitive.length / 3);
        try {
            // This malformed input must make decompress throw IllegalArgumentException; any other
            // outcome fails the test.
            SnappyDecompressor.decompress(new byte[]{10, 0x01, 0x7f});
            fail("a copy before any output must be rejected");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void uncompressFollowsCompressMsg() {
        byte[] data = "{\"msg\":\"到货\"}".getBytes(StandardCharsets.UTF_8);
        // Each helper's output is read back through the compressMsg value that names its codec:
        // 101 for gzip, 201 for Snappy.
        assertArrayEquals(data, PackUtil.uncompress(101, new GzipHelper().compress(data)));
        assertArrayEquals(data, PackUtil.uncompress(201, new SnappyHelper().compress(data)));
        // ones digit 0: not compressed, whatever the policy
        assertArrayEquals(data, PackUtil.uncompress(100, data));
        // unknown policy: unchanged
        assertArrayEquals(data, PackUtil.uncompress(301, data));
    }

    @Test
    public void remembersTheLatestHundredMessageIds() {
        // isExist answers true for an empty id without it ever being cached.
        assertTrue("an empty id counts as seen", MessageUniqueUtil.isExist(""));
        MessageUniqueUtil.cacheData("dup-0");
        assertTrue(MessageUniqueUtil.isExist("dup-0"));
        // Together with dup-0 this caches 101 ids. With room for the latest hundred, dup-0 is
        // evicted and dup-1 through dup-100 remain.
        for (int i = 1; i <= 100; i++) MessageUniqueUtil.cacheData("dup-" + i);
        assertFalse("the oldest id is dropped", MessageUniqueUtil.isExist("dup-0"));
        assertTrue(MessageUniqueUtil.isExist("dup-100"));
    }
}
