package com.zaltemex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** saveUriToFile: a picked document becomes a file to upload under its own name; one that can't be read is an IOException (the upload screens say so). */
@RunWith(RobolectricTestRunner.class)
public class JRFileUtilsTest {

    @Test
    public void aPickedUriIsCopiedAndAnUnreadableOneThrows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File doc = new File(context.getCacheDir(), "invoice.pdf");
        Files.write(doc.toPath(), "pdf".getBytes("UTF-8"));
        File copy = JRFileUtils.saveUriToFile(context, Uri.fromFile(doc));
        assertEquals("pdf", new String(Files.readAllBytes(copy.toPath()), "UTF-8"));
        assertTrue(copy.getName().endsWith("_invoice.pdf"));
        try {
            JRFileUtils.saveUriToFile(context, Uri.parse("content://nobody/invoice.pdf"));
            fail("an unreadable uri must throw");
        } catch (IOException expected) {
            // the screens show "上传失败：读取文件失败"
        }
    }
}
