/*
 * Lists vehicle models and forwards taps to a registered listener. onCreateView inflates the
 * layout, binds the list and installs the click handler; the host then supplies data with
 * setSpinnerList and a callback with setListener before any tap.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.entity.VehicleModel;
import appcan.jerei.zgzq.client.home.ui.adapter.SpinnerViewAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

public class CarSpinnerView extends Fragment {

    @InjectView(R.id.spinnerListview)
    ListView spinnerListview;

    /**
     * Kept so a tap position maps back to its model; set only by setSpinnerList.
     */
    List<VehicleModel> cspinnerList;
    MyItemClickListener listener;

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third_view, container, false);
        ButterKnife.inject(this,view);
        spinnerListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Sends the model id as a string by appending an empty string, so id 7 becomes
                // "7".
                listener.onItemClick(arg1,position,cspinnerList.get(position).getId()+"");
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Call only between onCreateView and onDestroyView, since the list field is bound in the first
     * and reset to null in the second.
     */
    public void setSpinnerList(List<VehicleModel> list) {
        cspinnerList = list;
        SpinnerViewAdapter adapter = new SpinnerViewAdapter(getActivity(), list);
        spinnerListview.setAdapter(adapter);
    }
}
