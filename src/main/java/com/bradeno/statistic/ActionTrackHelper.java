/*
 * Times named actions, each optionally carrying several tags that must all be ended. trackStart
 * stores "startTime-tag1-tag2..." per action in a static map, each trackEnd removes one matching
 * tag, and once no tags remain the duration is recorded as an InfoEntity. Entries are buffered and
 * passed to execute when the batch size is reached. Map and buffer changes run in Runnables posted
 * to the main looper, so they apply one at a time in posting order.
 */
package com.bradeno.statistic;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bradeno.baselib.utils.LogUtil;
import com.bradeno.statistic.store.InfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动作追踪
 */
public class ActionTrackHelper extends BaseTrackHelper {

	private static final String LOG_TAG = ActionTrackHelper.class.getSimpleName();

	private static int DATA_NUMBER_TO_BE_RECORDED = 2;

	private volatile int mToBeStoredNumber;

	private List<InfoEntity> mList = new ArrayList<InfoEntity>();

	private static Map<String, String> mTrackingMap = new HashMap<String, String>();

	private ActionTrackHelper() {
		// Batch size is fixed when the singleton is built: 1 when reporting to the server, 2
		// otherwise; later changes to IS_REPORT_TO_SERVER do not alter it.
		DATA_NUMBER_TO_BE_RECORDED = StatisticsApi.IS_REPORT_TO_SERVER ? 1 : 2;
	}

	/**
	 * Holder class: the singleton is created on the first getInstance call, with class
	 * initialisation making that thread-safe.
	 */
	private static class Instance {
		static ActionTrackHelper mInstance = new ActionTrackHelper();
	}

	public static ActionTrackHelper getInstance() {
		return Instance.mInstance;
	}


	public void trackStart(final String action, final long startTime, final int... tag) throws IllegalArgumentException {
		if (StatisticsApi.IS_DEBUG) {
			LogUtil.e(LOG_TAG, "track action start action =" + action);
		}
		if (TextUtils.isEmpty(action)) {
			LogUtil.e(StatisticsApi.class.getSimpleName(), "track action can not be empty");
		} else {
			long defaultTime = System.currentTimeMillis();
			// Example: startTime 0 and tags 3 and 5 store "<now>-3-5"; no tags store just the
			// time. A negative tag throws before anything is posted, and a second start for the
			// same action replaces the earlier value.
			final long time = startTime <= 0 ? defaultTime:startTime;
			String value = "";
			if (tag != null && tag.length > 0) {
				for (int i = 0; i < tag.length; i++) {
					if(tag[i] < 0) {
						throw new IllegalArgumentException("tags must be bigger then 0");
					}
					value += "-" + tag[i];
				}
			}
			value = time + value;
			final String finalValue = value;
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					mTrackingMap.put(action, finalValue);
				}
			});
		}
	}

	public void trackEnd(final String action, final int tag) {
		if (StatisticsApi.IS_DEBUG) {
			LogUtil.e(LOG_TAG, "track action end action =" + action + ";tag=" + tag);
		}
		if (TextUtils.isEmpty(action)) {
			LogUtil.e(LOG_TAG, "track action can not be empty");
		} else {
			// End time is taken on the calling thread before posting, so delay in the main-thread
			// queue is not counted in the duration.
			final long endTime = System.currentTimeMillis();
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					String value = mTrackingMap.get(action);
					if (TextUtils.isEmpty(value)) {
						LogUtil.e(LOG_TAG, "track start action not found");
					} else {
						// Removes only the first tag equal to tag: "1000-3-5" ended with 3 becomes
						// "1000-5" and is stored back to wait for another end. A value that still
						// holds tags after this is never recorded, so tag 0 does not complete a
						// tagged start.
						if(value.contains("-")) {
							String[] parts = value.split("-");
							StringBuilder sb = new StringBuilder(parts[0]);
							boolean removed = false;
							for (int i = 1; i < parts.length; i++) {
								if (!removed && parts[i].equals(String.valueOf(tag))) {
									removed = true;
									continue;
								}
								sb.append("-").append(parts[i]);
							}
							value = sb.toString();
						}
						if(value.contains("-")) {
							mTrackingMap.put(action, value);
						} else {
							mTrackingMap.remove(action);
							InfoEntity entity = new InfoEntity();
							try {
								// If the stored start cannot be parsed, start 0 is recorded with
								// the raw end time as duration.
								entity.setStartTime(Long.valueOf(value));
								entity.setDuration(endTime - Long.valueOf(value));
							} catch (Exception e) {
								entity.setStartTime(0L);
								entity.setDuration(endTime);
							}
							entity.setExtra("track_action");
							entity.setRemark(action);
							mList.add(entity);
							mToBeStoredNumber++;
							// At the batch size the buffer is copied into a new list and cleared
							// before execute, so the background task works on its own list while
							// new entries keep arriving.
							if (mToBeStoredNumber >= DATA_NUMBER_TO_BE_RECORDED) {
								List<InfoEntity> list = new ArrayList<>();
								mToBeStoredNumber = 0;
								list.addAll(mList);
								mList.clear();
								execute(list);
							}
						}
					}
				}
			});
		}
	}
}
