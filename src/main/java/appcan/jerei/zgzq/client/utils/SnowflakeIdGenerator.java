/*
 * Produces 64-bit ids that rise with time within one generator instance. Each id holds the
 * milliseconds since START_TIMESTAMP in the high bits, a 10-bit worker id and a 12-bit counter for
 * the current millisecond. generateId is synchronized so that sequence and lastTimestamp change
 * together. One instance makes up to 4096 ids per millisecond and then waits for the clock to move
 * on.
 */
package appcan.jerei.zgzq.client.utils;

public class SnowflakeIdGenerator {

    // 开始时间戳（自定义Epoch）
    private final static long START_TIMESTAMP = 1577808000000L; // 2020-01-01（东八区）

    // 机器ID所占位数
    private final static long WORKER_ID_BITS = 10L;

    // 序列号所占位数
    private final static long SEQUENCE_BITS = 12L;

    // 支持的最大机器ID
    private final static long MAX_WORKER_ID = ~(-1L << WORKER_ID_BITS); // 1023

    // 机器ID左移位
    private final static long WORKER_ID_SHIFT = SEQUENCE_BITS; // 12

    // 时间戳左移位
    private final static long TIMESTAMP_SHIFT = WORKER_ID_BITS + SEQUENCE_BITS; // 22

    // 序列掩码，用于限制序列号的最大值
    private final static long MAX_SEQUENCE = ~(-1L << SEQUENCE_BITS); // 4095

    private final long workerId;
    private long sequence = 0L;
    private long lastTimestamp = -1L;

    public SnowflakeIdGenerator(long workerId) {
        // Accepted worker ids are 0 through 1023 inclusive.
        if (workerId > MAX_WORKER_ID || workerId < 0) {
            throw new IllegalArgumentException(
                    String.format("Worker ID can't be greater than %d or less than 0", MAX_WORKER_ID));
        }
        this.workerId = workerId;
    }

    public synchronized long generateId() {
        long timestamp = System.currentTimeMillis();

        if (timestamp < lastTimestamp) {
            throw new RuntimeException("Clock moved backwards. Refusing to generate ID.");
        }

        if (timestamp == lastTimestamp) {
            // 4095 + 1 masked with 4095 gives 0, which signals that this millisecond's counter is
            // used up.
            sequence = (sequence + 1) & MAX_SEQUENCE;
            if (sequence == 0) {
                // 当前毫秒内序列号已满，等待下一毫秒
                timestamp = tilNextMillis(lastTimestamp);
            }
        } else {
            // 新的毫秒，重置序列号
            sequence = 0;
        }

        lastTimestamp = timestamp;
        // For example, workerId 5, 1000 ms after the epoch and sequence 3 give (1000<<22) |
        // (5<<12) | 3 = 4,194,324,483.
        return ((timestamp - START_TIMESTAMP) << TIMESTAMP_SHIFT) | (workerId << WORKER_ID_SHIFT) | sequence;
    }

    private long tilNextMillis(long lastTimestamp) {
        long timestamp = System.currentTimeMillis();
        // Busy-waits without sleeping until the clock passes the given millisecond.
        while (timestamp <= lastTimestamp) {
            timestamp = System.currentTimeMillis();
        }
        return timestamp;
    }
}
