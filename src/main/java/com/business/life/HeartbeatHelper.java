/*
 * Runs one callback about 70 seconds after it is first inserted. Later inserts before it fires
 * only replace the callback, so the last one wins. Once it fires, the next insert starts a new
 * countdown.
 */
package com.business.life;

import java.util.Timer;
import java.util.TimerTask;

public class HeartbeatHelper {
	private static Timer mTimer = new Timer();
	private static HeartbeatTask mTask;

	public static synchronized void insert(Runnable run) {
		if (mTask == null || !mTask.isRunning) {
			mTask = new HeartbeatTask(run);
			try {
				// The task cancels itself on its first run, so the 5-second period never repeats.
				// A cancelled Timer throws IllegalStateException, so a fresh Timer is made.
				mTimer.schedule(mTask, 70000, 5000);
			} catch (IllegalStateException e) {
				mTimer = new Timer();
				mTimer.schedule(mTask, 70000, 5000);
			}
		} else {
			mTask.setRunnable(run);
		}
	}

	public static void stop() {
		if (mTask != null) {
			mTask.cancel();
			mTask = null;
		}
	}

	static class HeartbeatTask extends TimerTask {
		private Runnable runnable;
		public boolean isRunning;

		public HeartbeatTask(Runnable run) {
			this.runnable = run;
			isRunning = true;
		}

		public void setRunnable(Runnable run) {
			this.runnable = run;
		}

		@Override
		public void run() {
			Runnable r;
			// Clearing isRunning under the class lock means a concurrent insert either swaps the
			// callback before it is read here or schedules a new task.
			synchronized (HeartbeatHelper.class) {
				r = runnable;
				isRunning = false;
				cancel();
			}
			if (r != null) {
				r.run();
			}
		}
	}
}
