/*
 * Shows a custom numeric keypad that edits either a single value or a two-value range, with the
 * system soft keyboard suppressed, and returns the outcome through setResult. Intent extras read
 * in initData supply the starting text, a type code that picks the label and the limits, and
 * whether the range toggle is offered. Each keypad tap is appended to one of three per-field
 * character lists chosen by inputFocus, and the focused EditText is rebuilt from that list.
 * Confirming validates and rounds the values, orders a range, and puts the result under the
 * "value" extra.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.view.KeyBoardItemView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * Every exit calls setResult with code 1, so callers tell outcomes apart by the "value" extra. It
 * holds the original text on dismissal and the formatted entry on confirm. It is absent on Back
 * and on a confirmed range whose fields are both empty.
 */
public class KeyboardActivity extends BaseActivity implements View.OnClickListener {

    private GridView keyboardGrid;
    /**
     * Density and screen width are cached only for the adapter, which sizes keypad cells from
     * them.
     */
    private float density;
    private int screenWidth;
    /**
     * Index 9 is the decimal point and index 10 is zero. Index 11 is never typed, because both the
     * click handler and the adapter treat position 11 as the close cell.
     */
    private String[] keys = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "00"};
    private ImageView deleteButton;
    private TextView confirmButton;
    private EditText contentEdit;
    private FrameLayout blankView;
    private TextView keyTypeText;
    // 0-重量（吨），1-体积（方），2-车长（米），3-运费,4.信息费
    private String keyType;
    /**
     * Each entry is one typed character, so the list length equals the text length and is used
     * directly as the cursor position. While editing, the EditText text is rebuilt from this list
     * rather than read back.
     */
    private List<String> contentList = new ArrayList<String>(); // 输入框内容list
    private List<String> firstList = new ArrayList<String>(); // 输入框1内容list
    private List<String> secondList = new ArrayList<String>(); // 输入框2内容list
    /**
     * Returned unchanged when the user dismisses through the blank view or grid position 11.
     */
    private String textNumber; // 初始值,区间格式为a-b
    private LinearLayout chooseButtonLayout; // 区间输入切换按钮
    private EditText firstSquare; // 第一个数值输入框
    private EditText secondSquare; // 第二个数值输入框
    private LinearLayout sectionLayout; // 区间输入layout
    private LinearLayout oneWorthLayout; // 单独输入layout
    private ImageView chooseImage; // 选择按钮
    private String firstValue; // 区间输入框1值
    private String secondValue; // 区间输入框2值
    private String sectionShow; // 是否展现区间输入,1表示展现,其他表示不展现
    private String chooseState; // 选择按钮状态,0未选中,1表示已选中
    private String inputFocus; // 输入事件监听,0代表单独输入获取焦点,1表示区间输入框1获取焦点,2表示区间输入框2获取焦点

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("contact_custom_bottom_keyboard"));
        // Views must be bound before initData sets text and visibility on them. Listeners come
        // last because initListener also disables the soft keyboard on the bound fields.
        bindViews();
        initData();
        initListener();
    }

    @Override
    protected void initData() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;

        Intent intent = getIntent();
        textNumber = intent.getStringExtra("textNumber");
        keyType = intent.getStringExtra("keyTypeString");
        sectionShow = intent.getStringExtra("sectionShow");// 是否显示区间输入
        // sectionShow only decides whether the toggle is offered; the starting layout is decided
        // below from textNumber.
        if ("1".equals(sectionShow)) {
            chooseButtonLayout.setVisibility(View.VISIBLE);
        } else {
            chooseButtonLayout.setVisibility(View.GONE);
            sectionLayout.setVisibility(View.GONE);
            oneWorthLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(textNumber)) {
            // Any dash switches to range mode and shows the toggle, even when sectionShow is not
            // "1".
            if (textNumber.contains("-")) {
                // 展开区间输入
                oneWorthLayout.setVisibility(View.GONE);
                sectionLayout.setVisibility(View.VISIBLE);
                chooseButtonLayout.setVisibility(View.VISIBLE);
                String[] sectionArray = textNumber.split("-");
                // Only an exact two-part split fills the fields. For example, "3-5" gives
                // firstList ["3"] and secondList ["5"]. "5-" splits to one part because
                // String.split drops trailing empty strings, which leaves both range fields empty
                // while range mode stays on.
                if (sectionArray.length == 2) {
                    firstValue = sectionArray[0];
                    secondValue = sectionArray[1];
                    firstSquare.setText(firstValue);
                    firstSquare.setSelection(firstValue.length());
                    secondSquare.setText(secondValue);
                    // Seeding the lists from the initial text lets later key presses and deletes
                    // continue from the existing digits.
                    for (int i = 0; i < firstValue.length(); i++) {
                        String singleNumber = String.valueOf(firstValue.charAt(i));
                        firstList.add(singleNumber);
                    }
                    for (int i = 0; i < secondValue.length(); i++) {
                        String singleNumber = String.valueOf(secondValue.charAt(i));
                        secondList.add(singleNumber);
                    }
                }
                chooseState = "1";
                // In range mode the keypad starts typing into the first range field.
                inputFocus = "1";
                chooseImage.setImageResource(EUExUtil.getResDrawableID("moudle_choose"));
            } else {
                oneWorthLayout.setVisibility(View.VISIBLE);
                sectionLayout.setVisibility(View.GONE);
                contentEdit.setText(textNumber);
                contentEdit.setSelection(textNumber.length());
                for (int i = 0; i < textNumber.length(); i++) {
                    String singleNumber = String.valueOf(textNumber.charAt(i));
                    contentList.add(singleNumber);
                }
                chooseState = "0";
                inputFocus = "0";
                chooseImage.setImageResource(EUExUtil.getResDrawableID("moudle_unchoose"));
            }
        } else {
            oneWorthLayout.setVisibility(View.VISIBLE);
            sectionLayout.setVisibility(View.GONE);
            // With no initial value, the single field starts empty with only a hint, and
            // chooseButtonLayout keeps the visibility set from sectionShow.
            inputFocus = "0";
            chooseState = "0";
            contentEdit.setHint("0.0");
        }
        keyboardGrid.setAdapter(new KeyboardAdapter(this));
        // A type code outside 0–4 leaves the label as it is in the layout.
        if ("0".equals(keyType)) {
            keyTypeText.setText("重量(吨)");
        } else if ("1".equals(keyType)) {
            keyTypeText.setText("体积(方)");
        } else if ("2".equals(keyType)) {
            keyTypeText.setText("车长(米)");
        } else if ("3".equals(keyType)) {
            keyTypeText.setText("运费(元)");
        } else if ("4".equals(keyType)) {
            keyTypeText.setText("信息费(元)");
        }
    }

    private void bindViews() {
        keyboardGrid = (GridView) findView(EUExUtil.getResIdID("gridview"));
        deleteButton = (ImageView) findView(EUExUtil.getResIdID("btn_board_delete"));
        confirmButton = (TextView) findView(EUExUtil.getResIdID("btn_board_confirm"));
        blankView = (FrameLayout) findView(EUExUtil.getResIdID("blank"));
        contentEdit = (EditText) findView(EUExUtil.getResIdID("chatting_content_text"));
        keyTypeText = (TextView) findView(EUExUtil.getResIdID("key_type"));
        chooseButtonLayout = (LinearLayout) findView(EUExUtil.getResIdID("ll_choose_btn"));
        firstSquare = (EditText) findView(EUExUtil.getResIdID("first_square"));
        secondSquare = (EditText) findView(EUExUtil.getResIdID("second_square"));
        sectionLayout = (LinearLayout) findView(EUExUtil.getResIdID("section_input"));
        oneWorthLayout = (LinearLayout) findView(EUExUtil.getResIdID("one_worth"));
        chooseImage = (ImageView) findView(EUExUtil.getResIdID("choose_btn"));
    }

    @Override
    protected void initListener() {
        deleteButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        blankView.setOnClickListener(this);
        chooseButtonLayout.setOnClickListener(this);
        firstSquare.setOnClickListener(this);
        secondSquare.setOnClickListener(this);

        // A long press clears the whole focused field. Returning true consumes the event, so the
        // click handler does not also delete one character.
        deleteButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if ("0".equals(inputFocus)) {
                    contentEdit.setText("");
                    if (null != contentList) {
                        contentList.clear();
                    }
                } else if ("1".equals(inputFocus)) {
                    firstSquare.setText("");
                    if (null != firstList) {
                        firstList.clear();
                    }
                } else if ("2".equals(inputFocus)) {
                    secondSquare.setText("");
                    if (null != secondList) {
                        secondList.clear();
                    }
                }
                return true;
            }
        });

        keyboardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Position 11 closes the keypad and returns the original text, skipping validation
                // entirely.
                if (position == 11) {
                    Intent intent = new Intent();
                    intent.putExtra("value", textNumber);
                    setResult(1, intent);
                    finish();
                    return;
                }
                String key = keys[position];
                // Freight (3) and information fee (4) refuse the decimal point here, before
                // canAppendDigit runs.
                if (("3".equals(keyType) || "4".equals(keyType)) && ".".equals(key)) {
                    showToast("不可以输入小数点哦");
                } else {
                    if ("0".equals(inputFocus)) {
                        if (canAppendDigit(key, contentList)) {
                            contentList.add(keys[position]);
                            contentEdit.setText(joinDigits(contentList));
                            // The cursor goes to the end; this works because the list size equals
                            // the text length.
                            contentEdit.setSelection(contentList.size());
                        }
                    } else if ("1".equals(inputFocus)) {
                        if (canAppendDigit(key, firstList)) {
                            firstList.add(keys[position]);
                            firstSquare.setText(joinDigits(firstList));
                            firstSquare.setSelection(firstList.size());
                        }
                    } else if ("2".equals(inputFocus)) {
                        if (canAppendDigit(key, secondList)) {
                            secondList.add(keys[position]);
                            secondSquare.setText(joinDigits(secondList));
                            secondSquare.setSelection(secondList.size());
                        }
                    }
                }
            }
        });
        // A touch records the focus before any click fires. Returning false lets the EditText
        // still handle the touch itself.
        firstSquare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputFocus = "1";
                return false;
            }
        });
        secondSquare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inputFocus = "2";
                return false;
            }
        });

        // 禁止软键盘出现
        disableSoftInput();

    }

    /**
     * 禁止系统的键盘弹出
     */
    private void disableSoftInput() {
        // Hiding is done twice: once with the window flag, and once per field through
        // setShowSoftInputOnFocus(false) called by reflection. If the lookup or a call throws, the
        // exception is printed and only the window flag remains in effect.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            Class ctorClass = EditText.class;
            Method mMethod = ctorClass.getMethod("setShowSoftInputOnFocus", boolean.class);
            mMethod.setAccessible(true);
            mMethod.invoke(contentEdit, false);
            mMethod.invoke(firstSquare, false);
            mMethod.invoke(secondSquare, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拼接数字
     */
    private String joinDigits(List<String> list) {
        // Joins the entries in order; an empty list gives "".
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            str = str + list.get(i);
        }
        return str;
    }

    /**
     * 判断输入的字符能否追加到输入框内容中,不能时提示用户
     */
    private boolean canAppendDigit(String digit, List<String> list) {
        // A "." is refused on an empty list, so text never starts with a point. A "0" is refused
        // when the list is exactly ["0"], which blocks "00". A second "." is refused, and "." is
        // refused again for type 3. Each refusal shows a toast and returns false. A digit after a
        // lone "0" (giving "05") is allowed; formatValue later strips that leading zero.
        boolean result = false;
        if (digit.equals(".") && list.size() == 0) {
            AppUtil.showToast(KeyboardActivity.this, "请按正确的格式填写");
        } else if (digit.equals("0") && list.contains("0") && list.size() == 1) {
            AppUtil.showToast(KeyboardActivity.this, "请按正确的格式填写");
        } else if (digit.equals(".") && list.contains(".")) {
            AppUtil.showToast(KeyboardActivity.this, "请按正确的格式填写");
        } else if ("3".equals(keyType) && ".".equals(digit)) {
            AppUtil.showToast(KeyboardActivity.this, "不可以输入小数点哦");
        } else {
            result = true;
        }

        return result;
    }

    private List<String> removeLastItem(List<String> digits) {
        // On an empty list the index is -1 and nothing is removed. The same list instance is
        // returned, so the caller's reassignment keeps the field bound to it.
        int index = digits.size() - 1;
        if (index >= 0) {
            digits.remove(index);
        }
        return digits;
    }

    /**
     * Performs the same in-order concatenation as joinDigits, here for the delete path.
     */
    private String concatDigits(List<String> digits) {
        String result = "";
        for (int i = 0; i < digits.size(); i++) {
            result = result + digits.get(i);
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Tapping the blank view cancels and returns the original text unchanged.
        if (EUExUtil.getResIdID("blank") == v.getId()) {
            Intent intent = new Intent();
            intent.putExtra("value", textNumber);
            setResult(1, intent);
            finish();
        } else if (EUExUtil.getResIdID("btn_board_delete") == v.getId()) {
            // 删除输入框里面的内容
            if ("0".equals(inputFocus)) {
                contentList = removeLastItem(contentList);
                contentEdit.setText(concatDigits(contentList));
                contentEdit.setSelection(contentList.size());
            } else if ("1".equals(inputFocus)) {
                firstList = removeLastItem(firstList);
                firstSquare.setText(concatDigits(firstList));
                firstSquare.setSelection(firstList.size());
            } else if ("2".equals(inputFocus)) {
                secondList = removeLastItem(secondList);
                secondSquare.setText(concatDigits(secondList));
                secondSquare.setSelection(secondList.size());
            }
        } else if (EUExUtil.getResIdID("btn_board_confirm") == v.getId()) {
            // 确定按钮
            confirmResult();
        } else if (EUExUtil.getResIdID("ll_choose_btn") == v.getId()) {
            // 单值输入与区间输入切换
            if ("1".equals(chooseState)) {
                // 取消选择
                chooseImage.setImageResource(EUExUtil.getResDrawableID("moudle_unchoose"));
                sectionLayout.setVisibility(View.GONE);
                oneWorthLayout.setVisibility(View.VISIBLE);
                chooseState = "0";
                inputFocus = "0";
            } else {
                // 切换选择
                chooseImage.setImageResource(EUExUtil.getResDrawableID("moudle_choose"));
                oneWorthLayout.setVisibility(View.GONE);
                sectionLayout.setVisibility(View.VISIBLE);
                chooseState = "1";
                inputFocus = "1";
            }
        } else if (EUExUtil.getResIdID("first_square") == v.getId()) {
            // Clicks on the range fields also set focus, alongside the touch listeners.
            inputFocus = "1";
        } else if (EUExUtil.getResIdID("second_square") == v.getId()) {
            inputFocus = "2";
        }
    }

    /**
     * Empty text counts as valid, so an empty field can be confirmed, and negative numbers are
     * rejected. Upper limits depend on type: weight (0) and volume (1) up to 1000 and not 0,
     * length (2) up to 22, freight (3) up to 999999, and fee (4) up to 5000. Checks run on the raw
     * text before formatValue, and each failure shows a toast.
     */
    private boolean isValidValue(String value) {
        boolean result = true;
        if (!TextUtils.isEmpty(value)) {
            if (AppUtil.strToDouble(value) < 0.0) {
                showToast("输入数值格式错误");
                result = false;
            } else if ("0".equals(keyType)) {
                if (AppUtil.strToDouble(value) > 1000.00) {
                    showToast("货物重量不能超过1000吨");
                    result = false;
                } else if (AppUtil.strToDouble(value) == 0) {
                    showToast("重量不能为0");
                    result = false;
                }
            } else if ("1".equals(keyType)) {
                if (AppUtil.strToDouble(value) > 1000.00) {
                    showToast("货物体积不能超过1000方");
                    result = false;
                } else if (AppUtil.strToDouble(value) == 0) {
                    showToast("体积不能为0");
                    result = false;
                }
            } else if ("2".equals(keyType)) {
                if (AppUtil.strToDouble(value) > 22.00) {
                    showToast("车长不可超过22米");
                    result = false;
                }
            } else if ("3".equals(keyType)) {
                if (AppUtil.strToDouble(value) > 999999.00) {
                    showToast("运费金额不能大于999999");
                    result = false;
                }
            } else if ("4".equals(keyType)) {
                if (AppUtil.strToDouble(value) > 5000.00) {
                    showToast("信息费不可超过5000");
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * 确认结果
     */
    private void confirmResult() {
        Intent intent = new Intent();
        // Single mode: an empty field passes validation and formatValue returns it as is, so
        // "value" is "".
        if ("0".equals(chooseState)) {
            String finalValue = contentEdit.getText().toString().trim();
            // On invalid input, returning without finish keeps the keypad open so the user can
            // correct the entry.
            if (!isValidValue(finalValue)) {
                return;
            }
            finalValue = formatValue(finalValue);
            intent.putExtra("value", finalValue);
        } else {
            String finalFirstValue = firstSquare.getText().toString().trim();
            String finalSecondValue = secondSquare.getText().toString().trim();
            if (!isValidValue(finalFirstValue) || !isValidValue(finalSecondValue)) {
                return;
            }
            // When both fields are filled, they are formatted and ordered ascending. For example,
            // "8" and "3" give "3-8", while "5" and "5.0" compare equal as numbers and yield just
            // "5".
            if (!TextUtils.isEmpty(finalFirstValue) && !TextUtils.isEmpty(finalSecondValue)) {
                finalFirstValue = formatValue(finalFirstValue);
                finalSecondValue = formatValue(finalSecondValue);
                if (AppUtil.strToDouble(finalFirstValue) == AppUtil.strToDouble(finalSecondValue)) {
                    intent.putExtra("value", finalFirstValue);
                } else {
                    if (AppUtil.strToDouble(finalFirstValue) > AppUtil.strToDouble(finalSecondValue)) {
                        String tempValue = finalSecondValue;
                        finalSecondValue = finalFirstValue;
                        finalFirstValue = tempValue;
                    }
                    intent.putExtra("value", finalFirstValue + "-" + finalSecondValue);
                }
            }
            // If only one range field is filled, that value is returned alone. If both are empty,
            // no "value" extra is put.
            if (!TextUtils.isEmpty(finalFirstValue) && TextUtils.isEmpty(finalSecondValue)) {
                finalFirstValue = formatValue(finalFirstValue);
                intent.putExtra("value", finalFirstValue);
            }
            if (TextUtils.isEmpty(finalFirstValue) && !TextUtils.isEmpty(finalSecondValue)) {
                finalSecondValue = formatValue(finalSecondValue);
                intent.putExtra("value", finalSecondValue);
            }
        }
        setResult(1, intent);
        finish();
    }

    /**
     * 多于一位小数时四舍五入到一位小数,并去掉多余的前导0
     */
    private static String formatValue(String finalValue) {
        // step1 判断是否包含.，如果是，判断是否多于一位小数
        if (finalValue.contains(".") && (finalValue.length() - 2) > finalValue.lastIndexOf(".")) {
            // This branch runs only when at least two characters follow the last ".". For "1.25",
            // length 4 minus 2 gives 2, which is greater than index 1. Adding 0.05 and then
            // cutting after the first decimal rounds half up: 1.25 becomes about 1.3, giving
            // "1.3", and 2.96 becomes about 3.01. Values with one decimal, such as "5.0", are left
            // as typed.
            finalValue = String.valueOf(AppUtil.strToDouble(finalValue) + 0.05);
            // Reads the single digit right after the point. When it is "0", the ".0" is dropped,
            // so 2.96 ends as "3".
            String position = finalValue.substring(finalValue.lastIndexOf(".") + 1, finalValue.lastIndexOf(".") + 2);
            if (position.equals("0")) {
                finalValue = finalValue.substring(0, finalValue.lastIndexOf(".")); // 去掉末尾.0
            } else {
                finalValue = finalValue.substring(0, finalValue.lastIndexOf(".") + 2);
            }
        }
        // Removes one leading character only when AppUtil.strToInt reads the text as at least 1;
        // for example, "05" becomes "5".
        if (!TextUtils.isEmpty(finalValue) && finalValue.startsWith("0") && AppUtil.strToInt(finalValue) >= 1) {
            finalValue = finalValue.substring(1, finalValue.length());
        }
        // A bare "0." becomes "0"; other trailing points such as "3." are kept.
        if (!TextUtils.isEmpty(finalValue) && "0.".equals(finalValue)) {
            finalValue = "0";
        }
        return finalValue;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Back returns code 1 without a "value" extra, and the key is still passed on to the
            // superclass.
            case KeyEvent.KEYCODE_BACK:

                Intent intent = new Intent();
                setResult(1, intent);
                finish();

                break;

        }

        return super.onKeyDown(keyCode, event);
    }

    private class KeyboardAdapter extends BaseAdapter {

        public KeyboardAdapter(Context context) {
        }

        @Override
        public int getCount() {
            // Provides twelve cells, one per entry in keys.
            return keys.length;
        }

        @Override
        public Object getItem(int position) {
            return keys[position];
        }

        @Override
        public long getItemId(int position) {
            // Every item id is 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KeyBoardItemView view = null;

            if (convertView == null) {
                view = new KeyBoardItemView(KeyboardActivity.this);
                // Size is set only when a cell is created, since recycled views keep their params.
                // Each cell is (screenWidth − 20·density)/4 wide and 44dp tall. For example, a
                // width of 1080px at density 3 gives (1080 − 60)/4 = 255px wide by 132px tall.
                view.setLayoutParams(new AbsListView.LayoutParams((int) ((screenWidth - 20 * density) / 4), (int) (44 * density)));
                view.setPadding(0, 0, 0, 0);
            } else {
                view = (KeyBoardItemView) convertView;
            }

            // Position 11 is drawn with no text and the flag set, matching its close behaviour in
            // the click handler.
            if (position == 11) {
                view.setContent("", true);
            } else {
                view.setContent(keys[position], false);
            }

            return view;
        }

    }
}
