/*
 * Records 16 kHz mono 16-bit audio from the microphone into a WAV file. start opens an AudioRecord
 * and launches a thread that copies raw samples into a .pcm file beside the target for as long as
 * the volatile isRecording flag is true. stop clears the flag and joins the thread, so the PCM
 * file is closed. It then releases the recorder, writes a 44-byte WAV header followed by the PCM
 * bytes, and deletes the temporary file. Calls must alternate between start and stop.
 */
package appcan.jerei.zgzq.client.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class WavRecorder {
    // WAV 音频参数
    private static final int SAMPLE_RATE = 16000; // 采样率
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO; // 单声道
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT; // 16位PCM
    /**
     * The minimum buffer the platform reports for these settings, computed once and also used as
     * the chunk size for each read.
     */
    private static final int BUFFER_SIZE =
            AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);

    private AudioRecord audioRecord;
    // 录音线程读取此标志，需保证跨线程可见
    private volatile boolean isRecording = false;
    private File pcmFile; // 临时PCM文件（录制时使用）
    private File wavFile; // 最终WAV文件
    private Thread recordThread; // 录音线程

    public WavRecorder(String wavFilePath) {
        // 1. 初始化临时PCM文件（同目录下，同名.pcm）
        String pcmFilePath = wavFilePath.replace(".wav", ".pcm");
        pcmFile = new File(pcmFilePath);
        wavFile = new File(wavFilePath); // 最终WAV文件路径
    }

    /**
     * 开始录音
     * @return true: 启动成功, false: 失败
     */
    public boolean start() {
        if (isRecording) {
            // A second start while recording is refused.
            return false;
        }

        // 初始化 AudioRecord
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                SAMPLE_RATE,
                CHANNEL_CONFIG,
                AUDIO_FORMAT,
                BUFFER_SIZE
        );

        // 校验 AudioRecord 是否初始化成功
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // The recorder is released at once so a failed microphone open holds no native
            // resources; the null field makes stop skip the release.
            audioRecord.release();
            audioRecord = null;
            return false;
        }

        // 启动录音
        audioRecord.startRecording();
        // The flag is set before the thread starts, so the thread's loop is entered.
        isRecording = true;

        // 子线程处理：仅写入临时PCM文件（不处理WAV格式）
        recordThread = new Thread(() -> {
            FileOutputStream fos = null;
            try {
                // Opening the stream truncates any earlier PCM file, so each recording starts
                // empty.
                fos = new FileOutputStream(pcmFile);
                byte[] buffer = new byte[BUFFER_SIZE];

                while (isRecording) {
                    int readSize = audioRecord.read(buffer, 0, BUFFER_SIZE);
                    // read returns 0 or a negative error code when there is no data; only positive
                    // counts are written.
                    if (readSize > 0) {
                        fos.write(buffer, 0, readSize); // 写入PCM原始数据
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        recordThread.start();
        return true;
    }

    /**
     * 停止录音并生成WAV文件
     */
    public void stop() {
        if (!isRecording) {
            return;
        }

        // 停止录音
        isRecording = false;
        try {
            // Joining ensures the thread has stopped reading before the recorder is released and
            // that the PCM file is fully written and closed before conversion.
            recordThread.join(); // 等待录音线程结束
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }

        // 录音结束后，将临时PCM文件转换为WAV文件
        try {
            // A conversion failure is only printed; the PCM file is still deleted below, so the
            // audio is not kept.
            convertPcmToWav(pcmFile, wavFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 删除临时PCM文件
        if (pcmFile.exists()) {
            pcmFile.delete();
        }
    }

    /**
     * 将PCM原始数据转换为WAV文件
     * @param pcmFile 临时PCM文件
     * @param wavFile 目标WAV文件
     */
    private void convertPcmToWav(File pcmFile, File wavFile) throws IOException {
        try (FileInputStream fis = new FileInputStream(pcmFile);
             FileOutputStream fos = new FileOutputStream(wavFile)) {
            long pcmDataLength = pcmFile.length();
            // For example, one second of audio is 16000 samples × 2 bytes = 32,000 bytes, which
            // gives 32,044 bytes for the whole file.
            long wavDataLength = pcmDataLength + 44; // 44字节WAV头信息

            // 写入WAV文件头（44字节）
            writeWaveHeader(fos, pcmDataLength, wavDataLength);

            // 写入PCM音频数据
            byte[] buffer = new byte[1024];
            int readSize;
            while ((readSize = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, readSize);
            }
        }
    }

    /**
     * 写入标准WAV文件头（44字节）
     * @param fos 文件输出流
     * @param dataSize PCM数据长度（字节）
     * @param fileSize 整个WAV文件长度（字节）
     */
    private void writeWaveHeader(FileOutputStream fos, long dataSize, long fileSize) throws IOException {
        byte[] header = new byte[44];

        // RIFF 头
        header[0] = 'R'; header[1] = 'I'; header[2] = 'F'; header[3] = 'F';
        // The RIFF size leaves out the first 8 bytes ("RIFF" and this field): 32,044 − 8 = 32,036.
        writeInt(header, 4, (int) (fileSize - 8)); // 文件总长度 - 8
        header[8] = 'W'; header[9] = 'A'; header[10] = 'V'; header[11] = 'E';

        // fmt 块
        header[12] = 'f'; header[13] = 'm'; header[14] = 't'; header[15] = ' ';
        writeInt(header, 16, 16); // fmt 块长度（PCM固定16）
        writeShort(header, 20, (short) 1); // 音频格式（1=PCM无压缩）
        writeShort(header, 22, (short) 1); // 声道数（单声道）
        writeInt(header, 24, SAMPLE_RATE); // 采样率
        // 16000 × 1 channel × 16 / 8 = 32,000 bytes per second.
        writeInt(header, 28, SAMPLE_RATE * 2); // 字节率=采样率*声道数*位深/8
        writeShort(header, 32, (short) 2); // 块对齐（声道数*位深/8）
        writeShort(header, 34, (short) 16); // 位深（16位PCM）

        // data 块
        header[36] = 'd'; header[37] = 'a'; header[38] = 't'; header[39] = 'a';
        // The sizes are cast to int because each header field is 32 bits wide.
        writeInt(header, 40, (int) dataSize); // PCM数据长度

        fos.write(header);
    }

    private void writeInt(byte[] header, int offset, int value) {
        // Written least significant byte first, as WAV requires: 16000 = 0x3E80 becomes 80 3E 00
        // 00.
        header[offset] = (byte) (value & 0xFF);
        header[offset + 1] = (byte) ((value >> 8) & 0xFF);
        header[offset + 2] = (byte) ((value >> 16) & 0xFF);
        header[offset + 3] = (byte) ((value >> 24) & 0xFF);
    }

    private void writeShort(byte[] header, int offset, short value) {
        header[offset] = (byte) (value & 0xFF);
        header[offset + 1] = (byte) ((value >> 8) & 0xFF);
    }

    // 获取录音状态
    public boolean isRecording() {
        // Reads the volatile flag, so the value is current when read from another thread.
        return isRecording;
    }
}
