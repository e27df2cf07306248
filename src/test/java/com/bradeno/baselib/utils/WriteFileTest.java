/*
 * Writes a 300-character string, a short string and an int with WriteFile, then reads them back
 * with ReadFile in the same order. This proves that an over-long string is cut to 255 characters
 * and that the records after it stay readable.
 */
package com.bradeno.baselib.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Records written by WriteFile read back through ReadFile. */
public class WriteFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aLongStringKeepsTheRecordsAfterItReadable() throws Exception {
        String path = new File(folder.getRoot(), "records").getPath();
        StringBuilder longText = new StringBuilder();
        // 300 characters is more than one length byte can count, so the write must truncate.
        for (int i = 0; i < 300; i++) longText.append('a');
        WriteFile out = new WriteFile();
        out.openFile(path);
        out.writeString(longText.toString());
        out.writeString("next");
        out.writeInt(42);
        out.closeFile();

        ReadFile in = new ReadFile();
        in.openFile(path);
        // one length byte holds at most 255
        assertEquals(longText.substring(0, 255), in.readString());
        assertEquals("next", in.readString());
        assertEquals(42, in.readInt());
        in.closeFile();
    }
}
