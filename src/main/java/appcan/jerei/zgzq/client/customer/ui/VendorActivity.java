/*
 * Searches vendors by a keyword typed into a text field and lists the matches. onCreate binds the
 * views, creates the presenter and sets the field's keyboard action to search. Pressing that key
 * hides the keyboard and sends the current text to upVendorPhoneData. The result arrives in
 * getVendorPhoneDataList, which puts it in the RecyclerView; the other VendorView callbacks are
 * empty.
 */
package appcan.jerei.zgzq.client.customer.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.customer.adapter.FragmentAdapter;
import appcan.jerei.zgzq.client.customer.model.CustomerServiceData;
import appcan.jerei.zgzq.client.customer.model.VendorCategoryData;
import appcan.jerei.zgzq.client.customer.model.VendorPhoneData;
import appcan.jerei.zgzq.client.customer.presenter.VendorCategoryPresenter;
import appcan.jerei.zgzq.client.customer.view.VendorView;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;

import java.util.List;

/**
 * 供应商列表
 */
public class VendorActivity extends BaseActivity implements VendorView {
    EditText editText;
    RecyclerView recyclerView;
    VendorCategoryPresenter vendorCategoryPresenter;

    FragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor);
        ButterKnife.inject(this);
        // Has to exist before any search runs, because performInput goes through it.
        vendorCategoryPresenter = new VendorCategoryPresenter(this);
        /* 点击软键盘搜索键 */
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Reacts only to the search action. Returning true marks that key as handled, and every
        // other action returns false so the default handling still applies.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /* 点击键盘搜索后，自动关闭键盘 */
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The token comes from the focused view's window. HIDE_NOT_ALWAYS hides the
                    // keyboard only if the user did not open it explicitly.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    /*键盘搜索后,数据请求后台接口 */
                    performInput(editText.getText().toString());
                    return true;
                }
                return false;
            }

            // Sends the text unchanged as the search key, including an empty string.
            private void performInput(String key) {
                vendorCategoryPresenter.upVendorPhoneData(key);
            }
        });
    }




    @Override
    public void getdatalist(List<VendorCategoryData> list) {

    }

    @Override
    public void getPhoneDataList(List<VendorPhoneData> list) {

    }

    @Override
    public void getVendorPhoneDataList(List<VendorPhoneData> list) {
        // Each search result replaces the adapter, so the list shows only the latest search.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FragmentAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getButtonData(List<CustomerServiceData> list) {

    }
}
