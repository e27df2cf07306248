/*
 * Abstract Fragment base that wires a fixed lifecycle around the IFragment hooks. When
 * useEventBus() is true, the fragment registers with the default EventBus in onCreate and
 * unregisters in onDestroy, so it stays registered while its view is destroyed and recreated.
 * onCreateView builds the view once through initView and keeps it in rootView for reuse, and
 * onActivityCreated then calls initData. The finish methods act on the host activity.
 */
package com.dortatra.android.kernel.base.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.simple.eventbus.EventBus;

public abstract class WITBaseFragment extends Fragment implements IFragment, ViewAction {
    public WITBaseFragment() {
        getClass().getSimpleName();
    }

    protected View rootView;     // 该类内的全局 View 对象

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 创建 fragment 并设置参数，失败时返回空的 Fragment
     */
    public static <T extends Fragment> Fragment newInstance(Class<T> clazz, Bundle bundle) {
        try {
            T fragment = clazz.getConstructor().newInstance();
            fragment.setArguments(bundle);
            return fragment;
        } catch (Exception e) {
            // Needs a public no-argument constructor; any failure, for example a class without
            // one, falls back to a plain Fragment that carries no arguments.
            return new Fragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (useEventBus()) EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 复用已创建的 View，先从旧的父布局中移除
        if(rootView != null){
            // A reused view may still be attached to the previous container, and Android refuses
            // to add a view that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if(parent != null){
                parent.removeView(rootView);
            }
        }else{
            // initView runs only on the first call; later calls return the same instance, so its
            // view state survives.
            rootView = initView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super, by which point the view from onCreateView already exists.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Uses the same useEventBus() check as onCreate, so an override should return a constant
        // value.
        if (useEventBus()) EventBus.getDefault().unregister(this);
    }

    // loading dialog
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    // Toast 提示
    @Override
    public void showToast(String tip) {

    }

    @Override
    public void finishActivity() {
        // requireActivity() throws if the fragment is not attached to an activity.
        requireActivity().finish();
    }

    @Override
    public void finishActivityWithResultOk() {
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

}
