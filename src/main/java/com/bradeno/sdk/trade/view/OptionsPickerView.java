/*
 * Picker dialog with up to three linked wheels, built on BasePickerView and driven through a
 * WheelOptions helper. The constructor binds the buttons and wheels, reads the current hour and
 * minute once, and attaches wheel listeners: moving the first wheel rebuilds the picker from the
 * items stored by setItems, and index 1 of that wheel with an early hour triggers
 * adjustTimeSelection. Submit either reports the selected indices at once or, in the second mode,
 * first checks the chosen time against now using the label lists from setLabelLists, keeping the
 * dialog open on failure.
 */
package com.bradeno.sdk.trade.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DateAction;
import com.bradeno.sdk.trade.listener.OnWheelSelectedListener;

import java.util.ArrayList;
import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private static final String TAG_SUBMIT_SECOND = "submit_second";

    private Context context;
    private View submitView;
    private View cancelView;

    private TextView titleView;
    private WheelView wheelOption1;
    private WheelView wheelOption2;
    private WheelView wheelOption3;

    private List<String> options1Labels = new ArrayList<>();
    private List<String> options2Labels = new ArrayList<>();
    private List<String> options3Labels = new ArrayList<>();

    private List<T> options1Items = new ArrayList<>();
    private List<List<T>> options2Items = new ArrayList<>();
    private List<List<List<T>>> options3Items = new ArrayList<>();

    /**
     * Owns the wheel data and the current indices; every setPicker, setLabels, setCyclic and
     * selection call goes through it.
     */
    WheelOptions pickerHelper;

    private OnOptionsSelectListener listener;

    public enum Type {ALL, PROVINCE_CITY, CITY_REGION}

    /**
     * Tracks the first wheel's index so the second wheel's listener knows when time adjustment
     * applies; only the wheel listener and the three-argument setSelectedIndices update it.
     */
    private int selectedOption1;
    /**
     * Hour and minute captured once in the constructor and never refreshed while the dialog stays
     * open.
     */
    private int currentHour = 0;
    private int currentMinute = 0;

    public OptionsPickerView(Context context, Boolean isCarSourcePublish) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(EUExUtil.getResLayoutID("pickerview_options"), contentContainer);
        //确定和取消按钮
        submitView = findView(EUExUtil.getResIdID("btnSubmit"));
        // The flag picks the submit mode: TAG_SUBMIT reports right away, and TAG_SUBMIT_SECOND
        // checks the chosen time first.
        if (isCarSourcePublish) {
            submitView.setTag(TAG_SUBMIT);
        } else {
            submitView.setTag(TAG_SUBMIT_SECOND);
        }
        submitView.setOnClickListener(this);
        cancelView = findView(EUExUtil.getResIdID("btnCancel"));
        wheelOption1 = (WheelView) findView(EUExUtil.getResIdID("options1"));
        wheelOption2 = (WheelView) findView(EUExUtil.getResIdID("options2"));
        wheelOption3 = (WheelView) findView(EUExUtil.getResIdID("options3"));

        cancelView.setTag(TAG_CANCEL);
        cancelView.setOnClickListener(this);

        titleView = (TextView) findView(EUExUtil.getResIdID("tvTitle"));
        View view = findView(EUExUtil.getResIdID("optionspicker"));
        pickerHelper = new WheelOptions<>(view);
        String timeStr = DateAction.getTime();
        if (!TextUtils.isEmpty(timeStr)) {
            // The first two colon-separated parts are read as hour and minute; an empty time
            // string leaves both at 0.
            String[] times = timeStr.split(":");
            String hour = times[0];
            String minute = times[1];

            currentHour = AppUtil.strToInt(hour);
            currentMinute = AppUtil.strToInt(minute);
        }
        wheelOption1.setOnItemSelectedListener(new OnWheelSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedOption1 = index;
                // Index 0 switches to a single-level picker; any other index restores all three
                // levels from the items stored by setItems, not from earlier setPicker calls.
                if (index == 0) {
                    pickerHelper.setPicker(options1Items);
                } else {
                    if (index == 1) {
                        adjustTimeSelection();
                    }
                    pickerHelper.setPicker(options1Items, options2Items, options3Items, false);
                }
            }
        });
        wheelOption2.setOnItemSelectedListener(new OnWheelSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only acts while the first wheel is at index 1, and pulls the selection forward
                // when the chosen hour index is at or before the captured hour.
                if (selectedOption1 != 1) {
                    return;
                }
                if (index <= currentHour) {
                    adjustTimeSelection();
                }
            }
        });
    }

    /**
     * Examples with the captured time: 14:20 selects (1, 14, 1), 14:45 selects (1, 15, 0), 23:10
     * selects (1, 23, 1), and 23:45 selects (2, 0, 0).
     */
    public void adjustTimeSelection() {
        if (currentHour != 23) {
            if (currentMinute <= 30) {
                setSelectedIndices(1, currentHour, 1);
            } else {
                setSelectedIndices(1, currentHour + 1, 0);
            }
        } else if (currentHour == 23) {
            if (currentMinute <= 30) {
                setSelectedIndices(1, currentHour, 1);
            } else {
                /*23点30分以后，跳到第三项的0点0分*/
                setSelectedIndices(2, 0, 0);
            }
        }
    }


    /**
     * 设置可以选择的三级联动数据
     *
     * @param options1Items 一级选项的数据
     * @param options2Items 二级选项的数据
     * @param options3Items 三级选项的数据
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items, boolean isPrimarySubmit) {
        // Passes data straight to the helper without storing it, so the first wheel's listener
        // will not rebuild from these lists.
        pickerHelper.setPicker(options1Items, options2Items, options3Items, isPrimarySubmit);
    }

    public void setPicker(List<T> optionsItems) {
        pickerHelper.setPicker(optionsItems, null, null, false);
    }


    public void setPicker(List<T> optionsItems, List<List<T>> optionsItems2, boolean isPrimarySubmit) {
        pickerHelper.setPicker(optionsItems, optionsItems2, null, isPrimarySubmit);
    }


    /**
     * 设置选项的三级数据
     *
     * @param options1Items  第一级选项数据集合
     * @param options2Items  第二级选项数据集合
     * @param options3Items  第三级选项数据集合
     */

    public void setItems(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        // These lists are what the first wheel's listener hands back to the helper whenever its
        // selection changes.
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }


    /**
     * 设置选项的单位
     *
     * @param label1 单位
     */
    public void setLabels(String label1) {
        pickerHelper.setLabels(label1, null, null);
    }


    public void setLabels(String label1, String label2) {
        pickerHelper.setLabels(label1, label2, null);
    }


    public void setLabels(String label1, String label2, String label3) {
        pickerHelper.setLabels(label1, label2, label3);
    }


    public void setCyclic(boolean cyclic) {
        // 设置是否循环滚动
        pickerHelper.setCyclic(cyclic);
    }

    public void setWheelFlags(boolean x, boolean y, boolean z) {
        pickerHelper.setWheelFlags(x, y, z);
    }


    /**
     * Unlike the three-argument overload, this and the two-argument version leave selectedOption1
     * unchanged, so the second wheel's listener may still use an older first index.
     */
    public void setSelectedIndex(int option1) {
        pickerHelper.setCurrentItems(option1, 0, 0);
    }


    public void setSelectedIndices(int option1, int option2) {
        pickerHelper.setCurrentItems(option1, option2, 0);
    }


    public void setSelectedIndices(int option1, int option2, int option3) {
        selectedOption1 = option1;
        pickerHelper.setCurrentItems(option1, option2, option3);
    }

    @Override
    public void onClick(View v) {
        // Only the submit and cancel views get this listener, and each carries a String tag.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
        } else if (tag.equals(TAG_SUBMIT)) {
            if (listener != null) {
                int[] optionsCurrentItems = pickerHelper.getCurrentItems();
                listener.onOptionsSelected(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
            }
            dismiss();
        } else if (tag.equals(TAG_SUBMIT_SECOND)) {
            int[] optionsCurrentItems = pickerHelper.getCurrentItems();
            String nowTime = DateAction.getTime();
            String[] times = nowTime.split(":");
            boolean isBeforeNow = false;
            // Checks only when the first wheel's label equals the literal today label and the
            // current time has exactly three colon-separated parts; otherwise any choice is
            // accepted.
            if ("今天".equals(options1Labels.get(optionsCurrentItems[0])) && times.length == 3) {
                int hour = AppUtil.strToInt(times[0]);
                int minute = AppUtil.strToInt(times[1]);
                int selectedHour = AppUtil.strToInt(options2Labels.get(optionsCurrentItems[1]));
                int selectedMinute = AppUtil.strToInt(options3Labels.get(optionsCurrentItems[2]));
                // Example: at 10:30:00, choosing 10:15 today gives the same hour with 15 < 30, so
                // it counts as before now; 09:59 is rejected by the hour alone.
                if (selectedHour < hour) {
                    isBeforeNow = true;
                } else {
                    if (selectedHour == hour && selectedMinute < minute) {
                        isBeforeNow = true;
                    }
                }
            }
            if (isBeforeNow) {
                // On rejection the listener is not called and the dialog stays open.
                AppUtil.showToast(context, "空车时间不能小于当前时间");
            } else {
                if (listener != null) {
                    listener.onOptionsSelected(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
                }
                dismiss();
            }

        }
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 设置各级选项的显示文字，提交时用于校验所选时间
     *
     * @param level0Label
     * @param level1Label
     * @param level2Label
     */
    public void setLabelLists(List level0Label, List level1Label, List level2Label) {
        // Must be called before submitting in the second mode, and each list must match its
        // wheel's indices, because submit reads labels by wheel index and the default lists are
        // empty.
        this.options1Labels = level0Label;
        this.options2Labels = level1Label;
        this.options3Labels = level2Label;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelected(int options1, int option2, int option3);
    }
}
