/*
 * In-memory key-value store with two maps, one of arbitrary objects and one of JSONObjects,
 * guarded by a single ReentrantLock. Getters and setters wait up to iTimeOut seconds for the lock
 * and return null if it is not obtained or an exception occurs, so a null result can mean absent,
 * stored as null, or not reached. clearJsonObj empties only the JSON map and waits for the lock
 * without a time limit.
 */
package com.bradeno.baselib.utils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public class RamData {
    /**
     * Lock wait used with TimeUnit.SECONDS, so a call can block for up to 50 seconds.
     */
    private final int iTimeOut = 50;
    private HashMap<String, Object> lsObject = null;
    private final ReentrantLock lock = new ReentrantLock();

    private HashMap<String, JSONObject> jsObject = null;

    public RamData() {
        lsObject = new HashMap<String, Object>();
        jsObject = new HashMap<String, JSONObject>();
    }

    /**
     * 功能: 清空jsObject;
     */
    public void clearJsonObj() {
        lock.lock();
        try {
            jsObject.clear();
        } finally {
            lock.unlock();
        }
    }

    public JSONObject getJSONObject(String key) {
        return getJSONObject(key, false);
    }

    public JSONObject getJSONObject(String key, boolean bClear) {
        JSONObject Obj = null;
        try {
            if (lock.tryLock(iTimeOut, TimeUnit.SECONDS)) {
                if (jsObject != null) {
                    if (bClear) {
                        // With bClear the previous value is returned and the key stays mapped to
                        // null rather than being removed.
                        Obj = jsObject.put(key, null);
                    } else {
                        Obj = jsObject.get(key);
                    }
                }
                lock.unlock();
            }
        } catch (Exception e) {
        }

        return Obj;
    }

    public JSONObject setJSONObject(String key, JSONObject value) {
        JSONObject Obj = null;
        try {
            if (lock.tryLock(iTimeOut, TimeUnit.SECONDS)) {
                Obj = jsObject.put(key, value);
                lock.unlock();
            }
        } catch (Exception e) {
        }

        return Obj;
    }

    public Object getObject(String key) {
        return getObject(key, false);
    }

    public Object getObject(String key, boolean bClear) {
        Object Obj = null;
        try {
            if (lock.tryLock(iTimeOut, TimeUnit.SECONDS)) {
                // Unlike the JSON getter, the key is checked first, so bClear never adds a new
                // null entry here.
                if (lsObject.containsKey(key)) {
                    if (bClear) {
                        Obj = lsObject.put(key, null);
                    } else {
                        Obj = lsObject.get(key);
                    }
                }
                lock.unlock();
            }
        } catch (Exception e) {
        }

        return Obj;
    }

    public Object setObject(String key, Object value) {
        Object Obj = null;
        try {
            if (lock.tryLock(iTimeOut, TimeUnit.SECONDS)) {
                // Returns the value previously stored under the key, or null if there was none.
                Obj = lsObject.put(key, value);
                lock.unlock();
            }
        } catch (Exception e) {
        }

        return Obj;
    }
}
