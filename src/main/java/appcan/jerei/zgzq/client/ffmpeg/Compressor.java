package appcan.jerei.zgzq.client.ffmpeg;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs ffmpeg commands (the video compression of the H5 uploads) with the ffmpeg program kept in
 * the app's files folder. loadBinary tells whether that program is there; execCommand runs one
 * command line on a worker thread and reports its output lines, then success or failure, on the
 * main thread.
 */
public class Compressor {

    private final Activity activity;
    private File binary;

    public Compressor(Activity activity) {
        this.activity = activity;
    }

    public void loadBinary(InitListener listener) {
        File file = new File(activity.getFilesDir(), "ffmpeg");
        if (file.isFile() && file.canExecute()) {
            binary = file;
            listener.onLoadSuccess();
        } else {
            binary = null;
            listener.onLoadFail("ffmpeg is not installed in " + file.getParent());
        }
    }

    /**
     * cmd holds the arguments, separated by spaces, without the program name.
     */
    public void execCommand(final String cmd, final CompressListener listener) {
        if (binary == null) {
            listener.onExecFail("ffmpeg is not loaded");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> command = new ArrayList<>();
                command.add(binary.getAbsolutePath());
                command.addAll(Arrays.asList(cmd.trim().split("\\s+")));
                StringBuilder output = new StringBuilder();
                int exit;
                Process process = null;
                try {
                    process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        final String progress = line;
                        output.append(line).append('\n');
                        activity.runOnUiThread(() -> listener.onExecProgress(progress));
                    }
                    exit = process.waitFor();
                } catch (Exception e) {
                    output.append(e.getMessage());
                    exit = -1;
                } finally {
                    if (process != null) {
                        process.destroy();
                    }
                }
                final boolean ok = exit == 0;
                final String message = output.toString();
                activity.runOnUiThread(() -> {
                    if (ok) {
                        listener.onExecSuccess(message);
                    } else {
                        listener.onExecFail(message);
                    }
                });
            }
        }).start();
    }
}
