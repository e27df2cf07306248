/*
 * Lets the user pick or type a goods description and returns it to the calling screen. On
 * creation, if the operator has no saved types, initData seeds the store with the defaults,
 * guarded by the static flag AppForegroundState.goodsTypesInitialized. The saved types are then
 * loaded into a grid. Tapping a grid entry or the OK button saves the text with the current time
 * and finishes with result code 1, carrying "type" and "value" extras. A TextWatcher and a touch
 * listener keep the OK button's look and click listener in step with whether the input holds
 * non-blank text, and dispatchTouchEvent hides the keyboard on taps outside the focused editor.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.BradenoCommUtil;
import com.bradeno.sdk.trade.adapter.GoodsTypeAdapter;
import com.bradeno.sdk.trade.state.AppForegroundState;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.business.GoodsTypeStore;
import com.bradeno.sdk.view.ClearEditorText;
import com.bradeno.view.LJTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

/**
 * 货物描述Activity
 */
public class GoodsTypeActivity extends BaseActivity implements View.OnClickListener {

	private LJTitleBar titleBar;
	private GoodsTypeAdapter typeAdapter = null;
	private GridView gridView = null;
	private TextView okButton = null;
	private ClearEditorText inputEditor;
	private String type = null;
	/**
	 * The base for the remaining-character counter shown in countText.
	 */
	private static int maxLength = 10;
	private TextView countText;
	/**
	 * Read once when the activity is built. It keys both loading and saving, so each operator sees
	 * only their own saved types.
	 */
	private String operId = BradenoCommUtil.getOperId();
	private List<String> typeList = new ArrayList<String>();
	
	/**
	 * 剩余可输入字数
	 */
	int remainingCount = maxLength;
	

	/**
	 * 监听输入框变化事件
	 */
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (inputEditor != null) {
				// The trimmed text decides the button state, so input made only of spaces counts
				// as empty. In that case the click listener is removed and the gray button does
				// nothing.
				String inputTile = inputEditor.getText().toString().trim();
				if (inputTile.length() > 0) {
					okButton.setOnClickListener(GoodsTypeActivity.this);
					inputEditor.setClearIconVisible(true);
					okButton.setVisibility(View.VISIBLE);
					okButton.setBackgroundResource(EUExUtil.getResDrawableID("common_shape_blue_btn"));
				} else {
					okButton.setOnClickListener(null);
					inputEditor.setClearIconVisible(false);
					okButton.setBackgroundResource(EUExUtil.getResDrawableID("common_shape_blue_btn_gray"));
				}
				remainingCount = maxLength - inputEditor.getText().length();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// This text is replaced straight away in afterTextChanged, so what the user sees is
			// remainingCount.
			countText.setText("还可输入" + maxLength + "个字");
		}

		@Override
		public void afterTextChanged(Editable s) {
			countText.setText("还可输入" + remainingCount + "个字");
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(EUExUtil.getResLayoutID("trade_goodstype"));
		initTitle();
		initView();
		initData();
		// Loaded after initData so that freshly seeded defaults already appear in the grid.
		typeList = loadTypes(operId);
		typeAdapter = new GoodsTypeAdapter(GoodsTypeActivity.this, typeList);
		gridView.setAdapter(typeAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
				//position 为 我们点击 的 GridView 的项的位置

				String selectedCon = typeList.get(position);

				inputEditor.setText(selectedCon);
				String createTime = System.currentTimeMillis() + "";
				// The picked entry is saved again with a new time before the screen closes with it
				// as the result.
				saveType(selectedCon, operId, createTime);
				if (!TextUtils.isEmpty(selectedCon)) {
					Intent intent = new Intent();
					intent.putExtra("type", type);
					intent.putExtra("value", selectedCon);
					setResult(1, intent);
					finish();
				}
			}
		});
	
	}

	@Override
	protected void initTitle() {
		titleBar = (LJTitleBar) findView(EUExUtil.getResIdID("goods_type_title"));
		titleBar.setTitle("货物描述");
	}

	@Override
	protected void initView() {
		okButton = (TextView) findView(EUExUtil.getResIdID("commontips_ok"));
		gridView = (GridView) findView(EUExUtil.getResIdID("lv_typeorlenght_list"));
		inputEditor = (ClearEditorText) findView(EUExUtil.getResIdID("commontips_edit"));
		inputEditor.addTextChangedListener(textWatcher);
		okButton.setVisibility(View.GONE);
		countText = (TextView) findView(EUExUtil.getResIdID("commontips_count"));
		// The first touch shows the button, which initView had hidden with GONE, and sets its
		// look. Returning false lets the editor still handle the touch itself.
		inputEditor.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event){
				okButton.setVisibility(View.VISIBLE);
				if (inputEditor != null) {
					String title = "";
					title = inputEditor.getText().toString().trim();
					if (!TextUtils.isEmpty(title)) {
						okButton.setBackgroundResource(EUExUtil.getResDrawableID("common_shape_blue_btn"));
						okButton.setOnClickListener(GoodsTypeActivity.this);
					} else {
						okButton.setBackgroundResource(EUExUtil.getResDrawableID("common_shape_blue_btn_gray"));
						okButton.setOnClickListener(null);
					}
				}
				return false;
			}
		});
	}

	@Override
	protected void initData() {

		if (!AppForegroundState.goodsTypesInitialized) {
			List<String> types = loadTypes(operId);
			// Seeds only when the query returns an empty, non-null list. The flag is set only in
			// that case, so an operator who already has types is checked again on the next open.
			if (types != null && types.size() == 0) {
				for (int i = 0; i < AppForegroundState.defaultGoodsTypes.length; i++) {
					String type = AppForegroundState.defaultGoodsTypes[i];
					String createTime = System.currentTimeMillis() + "";
					saveType(type, operId, createTime);
				}
				AppForegroundState.goodsTypesInitialized = true;
			}
		}
	}
	/**
	 * 读取已保存的货物描述
	 */
	private List<String> loadTypes(String operId) {
		List<String> list = GoodsTypeStore.getInstance().queryGoodsTypes(GoodsTypeActivity.this, operId);
		return list;
	}
	

	/**
	 * 保存货物描述
	 */
	private void saveType(String label, String operId, String createTime) {
		GoodsTypeStore.getInstance().saveGoodsType(GoodsTypeActivity.this, label, operId, createTime);
	}

	/**
	 * 为Widget的onClick事件定义监听器
	 */
	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (EUExUtil.getResIdID("commontips_ok") == i) {
			String textString = inputEditor.getText().toString().trim();
			//过滤掉单引号和空白字符
			textString = textString.replaceAll("\\'", "").replaceAll("\\s*", "");
			// Text that AppUtil.isChinese rejects shows a toast and keeps the screen open without
			// saving.
			if (!AppUtil.isChinese(textString)) {
				AppUtil.showToast(GoodsTypeActivity.this, "只能输入中文或者字母哦！");
				return;
			}
			String createTime = System.currentTimeMillis() + "";
			saveType(textString, operId, createTime);
			if (!TextUtils.isEmpty(textString)) {
				Intent intent = new Intent();
				intent.putExtra("type", type);
				intent.putExtra("value", textString);
				setResult(1, intent);
				finish();
			}
		}
	}



	/**
	 * 隐藏软键盘
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Acts only on ACTION_DOWN and always passes the event on to super, so taps still reach
		// their views.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isOutsideEditText(v, event)) {
				hideKeyboard(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(event);
	}
	

	/**
	 * Returns true only when the focused view is an EditText and the touch falls outside its
	 * window bounds. The comparisons are strict, so with left 0 and width 100, x = 100 counts as
	 * outside.
	 */
	private boolean isOutsideEditText(View v, MotionEvent event) {
		boolean flag = false;
		if ((v != null) && (v instanceof EditText)) {
			int[] location = { 0, 0 };
			v.getLocationInWindow(location);
			int left = location[0];
			int top = location[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if ((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom)) {
				flag = false;
			} else {
				flag = true;
			}
		}
		return flag;
	}
	private void hideKeyboard(IBinder token) {
		// A null token is ignored. HIDE_NOT_ALWAYS does not close a keyboard that was explicitly
		// forced open.
		if (token != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
