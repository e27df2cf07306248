/*
 * Shows a countdown as hours, minutes and seconds inside a format string resource, ticking once
 * per second. start sets the remaining time and the format, schedules a java.util.Timer when none
 * is running or the last run finished, and renders at once. Each TickTask firing posts updateText
 * to the view's thread, which takes off one second and reformats. cancelTimer, stop, stopAndHide
 * and destroy release the timer and task, and isFinished reports whether the count reached zero.
 */
package com.bradeno.sdk.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class CountDownCounter extends TextView {

    /**
     * Resolved once per instance as the default format; every start call replaces it with the id
     * it is given.
     */
    private int formatResId = EUExUtil.getResStringID("trade_bill_wait_pay_time");

    public CountDownCounter(Context context) {
        this(context, null);
    }

    public CountDownCounter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownCounter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private long remainMillis;
    private Timer timer;
    private TimerTask tickTask;
    private boolean finished;

    /**
     * Takes one second off on every call, including the call that start makes directly, then
     * splits the rest into zero-padded parts. Example: 3,725,500 ms becomes 3,724,500 ms, so 3724
     * s gives hours 1, minutes 124 / 60 = 2 and seconds 4, rendered as 01, 02, 04. Hours above 99
     * are not clipped.
     */
    private String[] getFormateTime() {
        remainMillis -= 1000L;

        long timeSeconds = remainMillis / 1000;

        // Less than one whole second left counts as done: 1,500 ms drops to 500 ms, truncates to 0
        // s and sets finished.
        if (timeSeconds <= 0) {
            finished = true;
            return new String[]{"00", "00", "00"};
        } else {
            String[] time = new String[3];
            int hours = (int) (timeSeconds / 3600);
            time[0] = hours < 10 ? "0" + hours : hours + "";
            int minutes = (int) (timeSeconds % 3600 / 60);
            time[1] = minutes < 10 ? "0" + minutes : minutes + "";
            int seconds = (int) (timeSeconds % 60);
            time[2] = seconds < 10 ? "0" + seconds : seconds + "";
            return time;
        }
    }

    /**
     * Cancels the Timer thread and the task and nulls both, so the next start sees no running
     * timer and builds new ones. A second call in a row does nothing.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (tickTask != null) {
            tickTask.cancel();
            tickTask = null;
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * If a countdown is already running and has not finished, only the remaining time and format
     * are replaced and the existing schedule keeps ticking, so repeated calls do not stack timers.
     */
    public void start(long remainMillis, int formatResId) {
        this.formatResId = formatResId;
        this.remainMillis = remainMillis;

        // 如果timer not started or already finished
        if (timer == null || tickTask == null || finished) {
            cancelTimer();
            finished = false;
            timer = new Timer();
            tickTask = new TickTask();
            // The first tick comes one second after start and then every second, matching the one
            // second getFormateTime removes per call.
            timer.schedule(tickTask, 1000, 1000);
        }

        // Renders right away on the calling thread, and that render already subtracts one second
        // from the value passed in.
        updateText();
    }

    public void start(long remainMillis) {
        start(remainMillis, EUExUtil.getResStringID("trade_bill_wait_pay_time"));
    }

    public void stopAndHide() {
        setVisibility(View.GONE);
        cancelTimer();
    }

    /**
     * 停止倒计时并隐藏
     */
    public void stop() {
        stopAndHide();
    }

    /**
     * 页面销毁时释放计时器
     */
    public void destroy() {
        // Releases the timer but leaves visibility unchanged, unlike stop.
        cancelTimer();
    }

    private void updateText() {
        String[] timeComps = getFormateTime();
        setText(getContext().getString(formatResId, timeComps[0], timeComps[1], timeComps[2]));
    }

    class TickTask extends TimerTask {

        @Override
        public void run() {
            // Timer runs tasks on its own background thread, so the text update is posted to the
            // view's message queue rather than touching the TextView from that thread.
            post(new Runnable() {
                @Override
                public void run() {
                    updateText();
                }
            });
        }
    }
}
