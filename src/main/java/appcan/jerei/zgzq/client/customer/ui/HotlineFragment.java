/*
 * Shows one vendor's phone list in a RecyclerView. newInstance stores the id and name as
 * arguments, and onCreate creates the presenter. onCreateView reads the arguments, requests the
 * phone list and binds the view. getPhoneDataList later fills the list through a FragmentAdapter,
 * and the other VendorView callbacks are empty.
 */
package appcan.jerei.zgzq.client.customer.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import com.ixsaro.base.fragment.BaseFragment;

import java.util.List;

public class HotlineFragment extends BaseFragment implements VendorView {

    RecyclerView recyclerView;

    VendorCategoryPresenter vendorCategoryPresenter;
    FragmentAdapter adapter;
    /**
     * Create the fragment through this factory, because onCreateView reads "id" and "name" from
     * the arguments set here.
     */
    public static HotlineFragment newInstance(String id,String name) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("name", name);
        HotlineFragment fragment = new HotlineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that it exists when onCreateView starts the request.
        vendorCategoryPresenter = new VendorCategoryPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotline, container, false);
        String id = getArguments().getString("id");
        String name = getArguments().getString("name");

        // Starts the request only; the list is filled when the result reaches getPhoneDataList.
        vendorCategoryPresenter.upPhoneData(id,name);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void getdatalist(List<VendorCategoryData> list) {

    }

    @Override
    public void getPhoneDataList(List<VendorPhoneData> list) {
        // Every result replaces the layout manager and the adapter, so only the latest list is
        // shown.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
         adapter = new FragmentAdapter(list);
        // Logs the first name only when an entry exists; an empty list still gets an adapter and
        // shows no rows.
        if (list.size() > 0) {
            Log.e("xxx",list.get(0).getName());
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getVendorPhoneDataList(List<VendorPhoneData> list) {

    }

    @Override
    public void getButtonData(List<CustomerServiceData> list) {

    }
}
