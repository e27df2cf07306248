/*
 * MutableLiveData holding a list whose elements may be any subtype of T; setValue only forwards to
 * the superclass, keeping its main-thread requirement.
 */
package com.dortatra.android.kernel.base.data;

import androidx.annotation.MainThread;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * LiveData which stores a list of elements.
 */
public class ListMutableLiveData<T> extends MutableLiveData<List<? extends T>> {
    @Override
    @MainThread
    public void setValue(List<? extends T> value) {
        super.setValue(value);
    }
}
