package appcan.jerei.zgzq.client.ffmpeg;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names of the files the video compression writes.
 */
public class GetPathFromUri {

    /** A new name for a compressed video, from the current time: VID_yyyyMMdd_HHmmss.mp4. */
    public static String getVideoFileName() {
        return "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
    }
}
