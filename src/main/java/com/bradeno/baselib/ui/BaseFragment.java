/*
 * Fragment counterpart of BaseActivity's helpers, with initView taking the root view.
 */
package com.bradeno.baselib.ui;

import android.support.v4.app.Fragment;
import android.view.View;

import com.bradeno.baselib.utils.AppUtil;

/**
 * SDK 的 Fragment 基类（support 库），与 BaseActivity 相同的 init 约定。
 */
public class BaseFragment extends Fragment {

    protected void initView(View root) {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // getView is null before onCreateView returns and after the view is destroyed, so findView
        // gives null then.
        View root = getView();
        return root == null ? null : (T) root.findViewById(id);
    }

    public void showToast(String msg) {
        // The toast is skipped while the fragment is detached.
        if (getActivity() != null) {
            AppUtil.showToast(getActivity(), msg);
        }
    }
}
