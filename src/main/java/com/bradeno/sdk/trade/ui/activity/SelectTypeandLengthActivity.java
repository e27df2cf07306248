/*
 * Lets the user pick vehicle types and vehicle lengths from two grids and, when the
 * "isShowDescribe" extra is true, a set of describe tags, then returns the choice with
 * setResult(1, ...) under "value1" (types) and "value2" (length). Behaviour splits on the mode
 * extra: with "2", selectedType and selectedLength each hold one value and a result is returned
 * only from the confirm button, together with the joined describe tags. With any other mode, up to
 * three types are joined with commas and up to two lengths with a dash, and some taps finish the
 * screen at once. The grid listeners, the initial-state helpers and onActivityResult all read and
 * write the same selection fields. The "其他" length opens KeyboardActivity; its answer rebuilds the
 * length list and is stored under "CAR_LENGTH_OTHER" in SaveDataGlobal.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradeno.baselib.global.SaveDataGlobal;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.DensityUtils;
import com.bradeno.sdk.trade.adapter.CarLengthAdapter;
import com.bradeno.sdk.trade.adapter.CarTypeAdapter;
import com.bradeno.sdk.trade.state.AppForegroundState;
import com.bradeno.sdk.trade.base.BaseActivity;
import com.bradeno.sdk.trade.model.entity.CarDescribe;
import com.bradeno.view.LJTitleBar;
import com.bradeno.view.adapter.LJBaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class SelectTypeandLengthActivity extends BaseActivity {

  private LJTitleBar titleBar;
  private CarTypeAdapter carTypeAdapter = null;
  private CarLengthAdapter carLengthAdapter = null;
  /**
   * Copy of AppForegroundState.CAR_TYPES, filled in initData; positions in typeGrid index straight
   * into this list.
   */
  private List<String> typeList = new ArrayList();
  /**
   * Types currently highlighted in the multi-choice mode; the tap checks hold it to three entries,
   * or to the single entry "不限".
   */
  private ArrayList<String> selectedTypes = new ArrayList();
  /**
   * Highlighted length entries: at most two in the multi-choice mode, kept in ascending order when
   * both are plain numbers; the mode "2" handler keeps at most one.
   */
  private ArrayList<String> selectedLengths = new ArrayList();
  /**
   * Built as CAR_LENGTHS, then the remembered custom length if there is one, then "其他" last;
   * onActivityResult rebuilds it in the same order.
   */
  private ArrayList<String> lengthList = new ArrayList();
  private GridView typeGrid = null;
  private GridView lengthGrid = null;
  private GridView describeGrid;
  /**
   * Set from the "isShowDescribe" extra in initDescribeGrid; it chooses the title text and whether
   * the describe section is visible.
   */
  private boolean isFilterMode;
  private TextView confirmButton = null;
  /**
   * Filled from the "selectCarType" and "selectCarLength" extras in initData, so either can become
   * null when the extra is absent.
   */
  private String initialType = "";
  private String initialLength = "";
  /**
   * Values copied into the result Intent; handlers refresh them from selectedType and
   * selectedLength just before deciding whether to finish.
   */
  private String resultType = null;
  private String resultLength = null;
  /**
   * Only "2" selects the single-choice paths; any other value, including null, takes the
   * multi-choice branches in the listeners.
   */
  private String mode = "";
  /**
   * When "1", a type tap replaces the whole type selection instead of adding to it.
   */
  private String flagSelectCar = "";
  /**
   * Comma-joined type text, e.g. selected A and B give "A,B"; selectedLength is joined with a dash
   * instead, e.g. "a-b".
   */
  private String selectedType = "";
  private String selectedLength = "";
  /**
   * Keyed by grid position; the joins read values() of this HashMap, so their order follows the
   * map's iteration rather than the order of taps.
   */
  private Map<Integer, CarDescribe> selectedDescribes = new HashMap<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The steps below must keep this order: initDescribeGrid sets isFilterMode, which initTitle
    // reads, and initView must find the grids before initListener and initData attach listeners
    // and adapters.
    setContentView(EUExUtil.getResLayoutID("select_type_and_length"));
    initDescribeGrid();
    initTitle();
    initView();
    initListener();
    initData();
  }

  @Override
  protected void initListener() {
    // 确认按钮事件
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onEvent("carConfirmBtn", "carConfirmBtn");
        String type = selectedType;
        String length = selectedLength;
        // Multi-choice mode: exactly one of the two blocks below runs, since their conditions on
        // type are opposite. TextUtils.isEmpty treats null as empty, so a missing initial extra
        // comes back as "".
        if (!"2".equals(mode)) {
          // With no type chosen the result still finishes, e.g. type "" and length "x" return
          // value1 "" and value2 "x".
          if (TextUtils.isEmpty(type)) {
            resultType = "";
            if (TextUtils.isEmpty(length)) {
              resultLength = "";
            } else {
              if (!TextUtils.isEmpty(length)) {
                resultLength = length;
              }
            }
            Intent data = new Intent();
            data.putExtra("value1", resultType);
            data.putExtra("value2", resultLength);
            setResult(1, data);
            finish();
          }
          if (!TextUtils.isEmpty(type)) {
            resultType = type;
            if (TextUtils.isEmpty(length)) {
              resultLength = "";
            } else {
              if (!TextUtils.isEmpty(length)) {
                resultLength = length;
              }
            }
            Intent data = new Intent();
            data.putExtra("value1", resultType);
            data.putExtra("value2", resultLength);
            setResult(1, data);
            finish();
          }
        } else {
          // Single-choice mode: these locals shadow the fields and only turn null into "" before
          // the describe tags are attached.
          String resultType = selectedType;
          String resultLength = selectedLength;
          if (TextUtils.isEmpty(resultType)) {
            resultType = "";
          }
          if (TextUtils.isEmpty(resultLength)) {
            resultLength = "";
          }
          Intent data = new Intent();
          data.putExtra("value1", resultType);
          data.putExtra("value2", resultLength);
          // Comma-joined describe values and display texts; both are "" when no tag is selected.
          data.putExtra("selectedDescribe",joinSelectedValues());
          data.putExtra("selectedDescribeStr",joinSelectedTexts());
          setResult(1, data);
          finish();
        }
      }
    });

    // 车型点击事件
    typeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onEvent("carTypeBtn", "carTypeBtn");
        if (!"2".equals(mode)) {
          // Single-type mode: the tapped type replaces the selection, and the screen finishes at
          // once only when a length is already chosen; otherwise it waits for a length tap or the
          // confirm button.
          if ("1".equals(flagSelectCar)) {
            resultType = typeList.get(position);
            resultLength = selectedLength;
            selectedTypes.clear();
            selectedTypes.add(resultType);
            selectedType = resultType;
            refreshTypeGrid(selectedTypes);
            if (!TextUtils.isEmpty(resultType) && !TextUtils.isEmpty(resultLength)) {
              Intent data = new Intent();
              data.putExtra("value1", resultType);
              data.putExtra("value2", resultLength);
              setResult(1, data);
              finish();
            }
          } else {
            String type = typeList.get(position);
            // "不限" clears the other types and finishes when a length exists. If it does not
            // finish, control falls into the chain below, where the branch for a lone "不限" empties
            // the list while selectedType stays "不限", so the next tapped type starts a fresh
            // selection.
            if (type.equals("不限")) {
              selectedTypes.clear();
              selectedTypes.add(type);
              refreshTypeGrid(selectedTypes);

              selectedType = type;
              refreshTypeGrid(selectedTypes);
              resultType = type;
              resultLength = selectedLength;

              if (!TextUtils.isEmpty(resultType) && !TextUtils.isEmpty(resultLength)) {
                Intent data = new Intent();
                data.putExtra("value1", resultType);
                data.putExtra("value2", resultLength);
                setResult(1, data);
                finish();
              }
            }
            // A list holding "不限" next to other entries keeps "不限" as the displayed text.
            if (selectedTypes.size() > 1 && selectedTypes.contains("不限")) {
              selectedType = "不限";
              refreshTypeGrid(selectedTypes);
            } else if (selectedTypes.size() == 1 && selectedTypes.contains("不限")) {
              selectedTypes.remove("不限");
            } else if ((selectedTypes.size() == 3) && (!selectedTypes.contains(type))) {
              AppUtil.showToast(SelectTypeandLengthActivity.this, "最多选取三个车型");
            } else if (selectedTypes.size() > 3) {
              AppUtil.showToast(SelectTypeandLengthActivity.this, "最多选取三个车型");
            } else if (selectedTypes.contains(type) && (selectedTypes.size() <= 3)) {
              selectedTypes.remove(type);
              String typeString = "";
              int mSize = selectedTypes.size();
              if (mSize == 1) {
                typeString += selectedTypes.get(0);
              } else {
                for (int i = 0; i < mSize; i++) {
                  typeString += selectedTypes.get(i) + ',';
                }
                if (typeString.length() >= 1) {
                  typeString = typeString.substring(0, typeString.length() - 1);
                }
                selectedType = typeString;
                refreshTypeGrid(selectedTypes);
              }
              selectedType = typeString;
              refreshTypeGrid(selectedTypes);
            } else {
              // Adding a type rebuilds the text: ["A"] plus B gives "A,B," and then "A,B" after
              // the trailing comma is cut.
              selectedTypes.add(type);
              String typeString = "";
              int mSize = selectedTypes.size();
              if (mSize == 1) {
                typeString += selectedTypes.get(0);
              } else {
                // This event fires each time an addition leaves two or more types selected.
                onEvent("publishGoodsModelsTwoUp", "publishGoodsModelsTwoUp");
                int j = -1;
                for (int i = 0; i < mSize; i++) {
                  typeString += selectedTypes.get(i) + ',';
                  j = i;
                }
                typeString = typeString.substring(0, typeString.length() - 1);
                selectedType = typeString;
                if (j > 2) {
                  selectedType = typeString;
                }
              }
              selectedType = typeString;
              refreshTypeGrid(selectedTypes);
            }
          }
        } else {
          // Single-choice mode: tapping the type that is already selectedType clears it; any other
          // tap makes the tapped type selectedType and marks its adapter position.
          resultType = typeList.get(position);
          String type = selectedType;
          if (!TextUtils.isEmpty(type) && type.equals(resultType)) {
            selectedType = "";
            carTypeAdapter.setSelected(position, false);
          } else {
            selectedType = resultType;
            carTypeAdapter.setSelected(position, true);
          }
          carTypeAdapter.notifyDataSetChanged();

          // Nothing finishes here; in this mode the result leaves only through the confirm button.
          resultLength = selectedLength;
        }
      }
    });
    // 车长点击事件
    lengthGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onEvent("carLengthBtn", "carLengthBtn");
        if (!"2".equals(mode)) {
          String length = lengthList.get(position);
          // "不限" replaces the length selection and finishes when a type is set. It stays in
          // selectedLengths, and the check for a lone "不限" below drops it on the next number tap.
          if (length.equals("不限")) {
            selectedLengths.clear();
            selectedLengths.add(length);
            selectedLength = length;
            refreshLengthGrid(selectedLengths);
            resultType = selectedType;
            resultLength = length;
            if (!TextUtils.isEmpty(resultType) && !TextUtils.isEmpty(resultLength)) {
              Intent data = new Intent();
              data.putExtra("value1", resultType);
              data.putExtra("value2", resultLength);
              setResult(1, data);
              finish();
            }
          } else {
            // Opens the keypad with sectionShow "1". onActivityResult branches on the keypad's
            // result code, not on this request code.
            if ("其他".equals(length)) {
              onEvent("carLessLoadBtn", "carLessLoadBtn");
              Intent intent = new Intent(SelectTypeandLengthActivity.this, KeyboardActivity.class);
              intent.putExtra("sectionShow", "1");
              intent.putExtra("textNumber", "");
              intent.putExtra("keyTypeString", "2");
              startActivityForResult(intent, 1);
            } else {
              // A lone "不限" is dropped so that a number can take its place.
              if (selectedLengths.size() == 1 && selectedLengths.contains("不限")) {
                selectedLengths.remove("不限");
              }
              // A third distinct length is refused; the list stays at two entries.
              if ((selectedLengths.size() == 2) && (!selectedLengths.contains(length))) {
                showToast("最多选取两个数字");
              } else if (selectedLengths.size() > 2) {
                showToast("最多选取两个数字");
              } else if (selectedLengths.contains(length) && (selectedLengths.size() <= 2)) {
                selectedLengths.remove(length);
                String lengthString = "";
                int mSize = selectedLengths.size();
                if (mSize == 1) {
                  lengthString += selectedLengths.get(0);
                } else {
                  for (int i = 0; i < mSize; i++) {
                    lengthString += "-" + selectedLengths.get(i);
                  }
                }
                selectedLength = lengthString;
                refreshLengthGrid(selectedLengths);
              } else if ((selectedLengths.size() == 1) && (selectedLengths.get(0).contains("-") || length.contains("-"))) {
                showToast("最多选取两个数字");
              } else {

                // Two numbers are stored in ascending order: with "9" selected, tapping "6"
                // inserts it first, so the text becomes "-6-9" and then "6-9".
                if ((selectedLengths.size() == 1) && (!selectedLengths.get(0).equals("不限"))) {
                  double received = Double.valueOf(length);
                  double current = Double.valueOf(selectedLengths.get(0));
                  if (received < current) {
                    selectedLengths.add(0, length);
                  } else {
                    selectedLengths.add(length);
                  }
                } else {
                  selectedLengths.add(length);
                }
                String lengthString = "";
                int mSize = selectedLengths.size();
                if (mSize == 1) {
                  lengthString += selectedLengths.get(0);
                } else {
                  onEvent("publishGoodsCarLengthInterval", "publishGoodsCarLengthInterval");
                  for (int i = 0; i < mSize; i++) {
                    lengthString += "-" + selectedLengths.get(i);
                  }
                  // Drops the leading dash that the loop puts before the first value.
                  lengthString = lengthString.substring(1);
                }
                selectedLength = lengthString;
                refreshLengthGrid(selectedLengths);

                resultType = selectedType;
                resultLength = selectedLength;
                // The screen finishes automatically only when the caller passed no "type1" extra,
                // a second length was just added and a type is set; otherwise the user confirms.
                String typeString = getIntent().getStringExtra("type1");
                if (TextUtils.isEmpty(typeString) && (selectedLengths.size() > 1)) {
                  if (!TextUtils.isEmpty(resultType)) {
                    Intent data = new Intent();
                    data.putExtra("value1", resultType);
                    data.putExtra("value2", resultLength);
                    setResult(1, data);
                    finish();
                  }
                }
              }
            }
          }
        } else {
          // Single-choice mode: the tap clears the length only when it equals selectedLength and
          // is also in selectedLengths; any other tap replaces the selection.
          resultLength = lengthList.get(position);
          String length = selectedLength;
          if ((!TextUtils.isEmpty(length)) &&
                  (length.equals(resultLength)) && selectedLengths.contains(resultLength)) {
            selectedLengths.remove(resultLength);
            selectedLength = "";
            refreshLengthGrid(selectedLengths);
          } else {
            selectedLengths.clear();
            // The keypad opens with sectionShow "0" and is prefilled with the current length
            // unless that is empty or "不限". selectedLengths has just been cleared, and
            // onActivityResult refills it.
            if ("其他".equals(resultLength)) {
              onEvent("carLessLoadBtn", "carLessLoadBtn");
              String initLength = "";
              if (!TextUtils.isEmpty(selectedLength) && !"不限".equals(selectedLength)) {
                initLength = selectedLength;
              }
              Intent intent = new Intent(SelectTypeandLengthActivity.this, KeyboardActivity.class);
              intent.putExtra("sectionShow", "0");
              intent.putExtra("textNumber", initLength);
              intent.putExtra("keyTypeString", "2");
              startActivityForResult(intent, 2);
            } else {
              // Clearing the list before this add keeps a single length chosen.
              selectedLengths.add(resultLength);
              selectedLength = resultLength;
              refreshLengthGrid(selectedLengths);
              // 控制只选择一个车长
              resultType = selectedType;
            }
          }
        }
      }

    });
  }

  @Override
  protected void initTitle() {
    titleBar = (LJTitleBar) findView(EUExUtil.getResIdID("select_type_length_title"));
    // Depends on isFilterMode, so initDescribeGrid has to run before this method.
    titleBar.setTitle(isFilterMode ? "筛选车源" : "车型车长");
    titleBar.setBackBtnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onEvent("carBackBtn", "carBackBtn");
        finish();
      }
    });
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    // Both extras may be null; selectedType and selectedLength start from them unchanged.
    initialLength = intent.getStringExtra("selectCarLength");
    initialType = intent.getStringExtra("selectCarType");
    selectedLength = initialLength;
    selectedType = initialType;
    flagSelectCar = intent.getStringExtra("flag_selectcar");
    mode = intent.getStringExtra(AppForegroundState.KEY_MODE);
    for (int i = 0; i < AppForegroundState.CAR_TYPES.length; i++) {
      typeList.add(AppForegroundState.CAR_TYPES[i]);
    }
    for (int i = 0; i < AppForegroundState.CAR_LENGTHS.length; i++) {
      lengthList.add(AppForegroundState.CAR_LENGTHS[i]);
    }
    // The remembered custom length goes before "其他" so that "其他" always stays the last entry.
    String lengthStr = SaveDataGlobal.getString("CAR_LENGTH_OTHER", "");
    if (!TextUtils.isEmpty(lengthStr)) {
      lengthList.add(lengthStr);
    }
    lengthList.add("其他");

    carTypeAdapter = new CarTypeAdapter(this, typeList);
    carLengthAdapter = new CarLengthAdapter(this, lengthList);
    typeGrid.setAdapter(carTypeAdapter);
    lengthGrid.setAdapter(carLengthAdapter);

    // A null mode skips all initial highlighting. The multi-choice mode reads the "type1" and
    // "type2" extras, while mode "2" uses the "selectCarType" and "selectCarLength" values read
    // above.
    if (mode != null) {
      if (!mode.equals("2")) {
        applyInitialType();
        applyInitialLength();
      } else {
        applyInitialSelection(initialType, initialLength);
      }
    }
  }

  /**
   * Marks every type entry that exactly equals type in the adapter. The length is highlighted
   * through adapter positions, and a lone "不限" is then removed from the list, so a later tap on
   * "不限" takes the replace path and keeps it selected.
   */
  private void applyInitialSelection(String type, String length) {
    if (!TextUtils.isEmpty(type)) {
      for (int i = 0; i < typeList.size(); i++) {
        if (type.equals(typeList.get(i))) {
          carTypeAdapter.setSelected(i, true);
          carTypeAdapter.notifyDataSetChanged();
        }
      }
    }
    if (!TextUtils.isEmpty(length)) {
      selectedLengths.add(length);
      selectedLength = length;
      refreshLengthSelection(selectedLengths);
      if (selectedLengths.size() == 1 && selectedLengths.contains("不限")) {
        selectedLengths.remove("不限");
      }
    }
  }

  /**
   * Binds one describe tag per cell and colours it from selectedDescribes, so selected state
   * depends on the grid position, not on the item.
   */
  class DescribeAdapter extends LJBaseAdapter<CarDescribe> {

    public DescribeAdapter(Context context, List<CarDescribe> dataList) {
      super(context, dataList);
    }


    @Override
    public int getItemResource() {
      return EUExUtil.getResLayoutID("select_type_length_item");
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
      CarDescribe data = getItem(position);
      TextView tv = (TextView) holder.getView(EUExUtil.getResIdID("tv_title"));
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      // Each bind sets a fixed height of 35 dp, converted to pixels by DensityUtils, on new layout
      // params.
      params.height = DensityUtils.dip2px(context, 35);
      tv.setLayoutParams(params);
      tv.setText(data.getText());
      boolean isContains = selectedDescribes.containsKey(position);
      tv.setBackgroundResource(isContains ? EUExUtil.getResDrawableID("common_shape_blue_btn_normal") : EUExUtil.getResDrawableID("shape_address_gray"));
      tv.setTextColor(isContains ? Color.WHITE : getResources().getColor(EUExUtil.getResColorID("color_68758e")));
      return convertView;
    }

  }

  /**
   * Preselects each describe whose value occurs anywhere inside the "selectCarDescribe" extra,
   * since this is a substring test rather than a match on a split list. The grid is built even
   * when the section stays hidden.
   */
  private void initDescribeGrid() {
    isFilterMode = getIntent().getBooleanExtra("isShowDescribe", false);
    String selectCarDescribe = getIntent().getStringExtra("selectCarDescribe");
    List<CarDescribe> carDescribes = CarDescribe.getDescribeList();
    if (!TextUtils.isEmpty(selectCarDescribe)) {
      for (int i = 0; i < carDescribes.size(); i++) {
        if (selectCarDescribe.contains(carDescribes.get(i).getValue())) {
          selectedDescribes.put(i, carDescribes.get(i));
        }
      }
    }

    View rly = findView(EUExUtil.getResIdID("rly_describe"));
    rly.setVisibility(isFilterMode ? View.VISIBLE : View.GONE);

    describeGrid = (GridView) findView(EUExUtil.getResIdID("lv_describe_list"));
    describeGrid.setAdapter(new DescribeAdapter(this, carDescribes));
    describeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap toggles the position's entry and redraws every cell through the adapter.
        if (selectedDescribes.containsKey(position)) {
          selectedDescribes.remove(position);
        } else {
          selectedDescribes.put(position, ((DescribeAdapter) parent.getAdapter()).getItem(position));
        }
        ((DescribeAdapter) parent.getAdapter()).notifyDataSetChanged();
      }
    });

  }

  /**
   * Puts a comma before each value and then removes the first comma, e.g. x and y give ",x,y" and
   * then "x,y"; no selection gives "".
   */
  private String joinSelectedValues(){
    StringBuilder sb=new StringBuilder();
    Collection<CarDescribe> selectedValues= selectedDescribes.values();
    for(CarDescribe data:selectedValues){
      sb.append(",").append(data.getValue());
    }
    return sb.toString().replaceFirst(",","");
  }

  /**
   * Same joining as joinSelectedValues, but over the display texts.
   */
  private String joinSelectedTexts(){
    StringBuilder sb=new StringBuilder();
    Collection<CarDescribe> selectedValues= selectedDescribes.values();
    for(CarDescribe data:selectedValues){
      sb.append(",").append(data.getText());
    }
    return sb.toString().replaceFirst(",","");
  }

  @Override
  protected void initView() {
    confirmButton = (TextView) findView(EUExUtil.getResIdID("btn_confirm"));
    typeGrid = (GridView) findView(EUExUtil.getResIdID("lv_type_list"));
    lengthGrid = (GridView) findView(EUExUtil.getResIdID("lv_length_list"));
  }

  /**
   * Reads "type1", strips "米" and splits on "-": "a-b米" becomes ["a","b"]. When a two-part string
   * equals the entry at index 21 (only when the list is that long), it is highlighted as one
   * entry. Three or more parts are ignored. The list is then cleared, so the highlight lives only
   * in the adapter, while selectedLength keeps the string and later taps start from an empty list.
   */
  private void applyInitialLength() {
    String typeString = getIntent().getStringExtra("type1");
    if (!TextUtils.isEmpty(typeString) && typeString.contains("米")) {
      typeString = typeString.replace("米", "");
    }
    if (!TextUtils.isEmpty(typeString)) {
      String[] strings = typeString.split("-");
      if (strings.length == 1) {
        selectedLengths.add(strings[0]);
        selectedLength = typeString;
        refreshLengthSelection(selectedLengths);
        if (selectedLengths.size() == 1 && selectedLengths.contains("不限")) {
          selectedLengths.remove("不限");
        }
      } else if (strings.length == 2) {
        if (lengthList.size() > 21 && typeString.equals(lengthList.get(21))) {
          selectedLengths.add(typeString);
        } else {
          selectedLengths.add(strings[0]);
          selectedLengths.add(strings[1]);
        }
        selectedLength = typeString;
        refreshLengthSelection(selectedLengths);
      }
      selectedLengths.clear();
    }
  }

  /**
   * Splits "type2" on commas and highlights one to three types; four or more parts are ignored. A
   * lone "不限" is highlighted and then removed from the list, matching the tap logic.
   */
  private void applyInitialType() {
    String carTypes = getIntent().getStringExtra("type2");
    if (!TextUtils.isEmpty(carTypes)) {
      String[] arr = carTypes.split(",");
      if (arr.length == 1) {
        selectedTypes.add(arr[0]);
        selectedType = carTypes;
        refreshTypeSelection(selectedTypes);
        if (selectedTypes.size() == 1 && selectedTypes.contains("不限")) {
          selectedTypes.remove("不限");
        }
      } else if (arr.length == 2) {
        selectedTypes.add(arr[0]);
        selectedTypes.add(arr[1]);
        selectedType = carTypes;
        refreshTypeSelection(selectedTypes);
      } else if (arr.length == 3) {
        selectedTypes.add(arr[0]);
        selectedTypes.add(arr[1]);
        selectedTypes.add(arr[2]);
        selectedType = carTypes;
        refreshTypeSelection(selectedTypes);
      }
    }
  }

  /**
   * Repaints the grid's child views directly instead of going through the adapter, so child index
   * i must be item i. For each item, non-matching entries paint it unselected until a matching
   * entry paints it selected and stops the scan. An empty list paints every item unselected.
   */
  private void refreshTypeGrid(List<String> selectList) {
    for (int i = 0; i < typeList.size(); i++) {
      if (selectList.size() > 0) {
        for (int j = 0; j < selectList.size(); j++) {
          if (selectList.get(j).equals(typeList.get(i))) {
            LJBaseAdapter.ViewHolder viewHolder = (LJBaseAdapter.ViewHolder) typeGrid.getChildAt(i).getTag();
            TextView tv = (TextView) viewHolder.getView(EUExUtil.getResIdID("tv_title"));
            tv.setBackgroundResource(EUExUtil.getResDrawableID("common_shape_blue_btn_normal"));
            tv.setTextColor(0xFFFFFFFF);
            break;
          } else {
            LJBaseAdapter.ViewHolder viewHolder = (LJBaseAdapter.ViewHolder) typeGrid.getChildAt(i).getTag();
            TextView tv = (TextView) viewHolder.getView(EUExUtil.getResIdID("tv_title"));
            tv.setBackgroundResource(EUExUtil.getResDrawableID("bg_gridview_select_item"));
            tv.setTextColor(getResources().getColorStateList(
                    EUExUtil.getResColorID("color_select_address")));
          }
        }
      } else {
        LJBaseAdapter.ViewHolder viewHolder = (LJBaseAdapter.ViewHolder) typeGrid.getChildAt(i).getTag();
        TextView tv = (TextView) viewHolder.getView(EUExUtil.getResIdID("tv_title"));
        tv.setBackgroundResource(EUExUtil.getResDrawableID("bg_gridview_select_item"));
        tv.setTextColor(getResources().getColorStateList(
                EUExUtil.getResColorID("color_select_address")));
      }
    }
  }

  /**
   * Turns the selected values into positions in lengthList and hands them to the adapter. Values
   * not in the list add nothing, and a value that appears twice in the list marks both positions.
   */
  private void refreshLengthSelection(List<String> list) {
    List<Integer> mList = new ArrayList();
    for (int i = 0; i < lengthList.size(); i++) {
      if (list.size() > 0) {
        for (int j = 0; j < list.size(); j++) {
          if (list.get(j).equals(lengthList.get(i))) {
            mList.add(i);
            break;
          }
        }
      }
    }
    carLengthAdapter.setSelectedPositions(mList);
  }

  /**
   * Same mapping as refreshLengthSelection, applied to typeList and the type adapter.
   */
  private void refreshTypeSelection(List<String> list) {
    List<Integer> mList = new ArrayList();
    for (int i = 0; i < typeList.size(); i++) {
      if (list.size() > 0) {
        for (int j = 0; j < list.size(); j++) {
          if (list.get(j).equals(typeList.get(i))) {
            mList.add(i);
            break;
          }
        }
      }
    }
    carTypeAdapter.setSelectedPositions(mList);
  }

  /**
   * Repaints the length grid's children with the same rules as refreshTypeGrid, so the same
   * child-index precondition applies.
   */
  private void refreshLengthGrid(List<String> selectList) {
    for (int i = 0; i < lengthList.size(); i++) {
      if (selectList.size() > 0) {
        for (int j = 0; j < selectList.size(); j++) {
          if (selectList.get(j).equals(lengthList.get(i))) {
            LJBaseAdapter.ViewHolder viewHolder = (LJBaseAdapter.ViewHolder) lengthGrid.getChildAt(i).getTag();
            TextView tv = (TextView) viewHolder.getView(EUExUtil.getResIdID("tv_title"));
            tv.setBackgroundResource(EUExUtil.getResDrawableID("common_shape_blue_btn_normal"));
            tv.setTextColor(0xFFFFFFFF);
            break;
          } else {
            LJBaseAdapter.ViewHolder viewHolder = (LJBaseAdapter.ViewHolder) lengthGrid.getChildAt(i).getTag();
            TextView tv = (TextView) viewHolder.getView(EUExUtil.getResIdID("tv_title"));
            tv.setBackgroundResource(EUExUtil.getResDrawableID("bg_gridview_select_item"));
            tv.setTextColor(getResources().getColorStateList(EUExUtil.getResColorID("color_select_address")));
          }
        }
      } else {
        LJBaseAdapter.ViewHolder viewHolder = (LJBaseAdapter.ViewHolder) lengthGrid.getChildAt(i).getTag();
        TextView tv = (TextView) viewHolder.getView(EUExUtil.getResIdID("tv_title"));
        tv.setBackgroundResource(EUExUtil.getResDrawableID("bg_gridview_select_item"));
        tv.setTextColor(getResources().getColorStateList(EUExUtil.getResColorID("color_select_address")));
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Handles the keypad's answer. Result code 1 carries "a" or "a-b"; result code 2 carries one
    // value. A null Intent or any other code changes nothing.
    if (data != null) {
      if (resultCode == 1) {
        String length = data.getStringExtra("value");
        selectedLength = length;
        String replaceLength1 = "";
        String replaceLength2 = "";
        selectedLengths.clear();
        if (!TextUtils.isEmpty(length)) {
          lengthList.clear();
          // A value with a trailing dash, such as "a-", splits into one part and is treated like
          // "a".
          if (length.contains("-")) {
            String[] lengthString = length.split("-");
            if (lengthString.length == 1) {
              replaceLength1 = lengthString[0];
            } else if (lengthString.length == 2) {
              replaceLength1 = lengthString[0];
              replaceLength2 = lengthString[1];
            }
          } else {
            replaceLength1 = length;
          }
          // Each part equal to a standard CAR_LENGTHS entry is selected as that entry and blanked,
          // and lengthList is rebuilt from the standard entries at the same time.
          for (int i = 0; i < AppForegroundState.CAR_LENGTHS.length; i++) {
            if ((!TextUtils.isEmpty(replaceLength1)) && (replaceLength1.equals(AppForegroundState.CAR_LENGTHS[i]))) {
              selectedLengths.add(replaceLength1);
              replaceLength1 = "";
            }
            if (!TextUtils.isEmpty(replaceLength2) && replaceLength2.equals(AppForegroundState.CAR_LENGTHS[i])) {
              selectedLengths.add(replaceLength2);
              replaceLength2 = "";
            }
            lengthList.add(AppForegroundState.CAR_LENGTHS[i]);
          }
          // Parts left over are custom: two leftovers add the whole range string, one leftover
          // adds just that part. Either case overwrites "CAR_LENGTH_OTHER". For example, "a-b"
          // with only a standard selects [a, b] and appends b.
          if (!TextUtils.isEmpty(replaceLength1) && !TextUtils.isEmpty(replaceLength2)) {
            lengthList.add(length);
            SaveDataGlobal.putString(
                    "CAR_LENGTH_OTHER", length);
            selectedLengths.add(length);
          } else if (!TextUtils.isEmpty(replaceLength1) && TextUtils.isEmpty(replaceLength2)) {
            lengthList.add(replaceLength1);
            selectedLengths.add(replaceLength1);
            SaveDataGlobal.putString(
                    "CAR_LENGTH_OTHER", replaceLength1);
          } else if (TextUtils.isEmpty(replaceLength1) && !TextUtils.isEmpty(replaceLength2)) {
            lengthList.add(replaceLength2);
            selectedLengths.add(replaceLength2);
            SaveDataGlobal.putString(
                    "CAR_LENGTH_OTHER", replaceLength2);
          } else {
            String lengthStr = SaveDataGlobal.getString(
                    "CAR_LENGTH_OTHER", "");
            if (!TextUtils.isEmpty(lengthStr)) {
              lengthList.add(lengthStr);
            }
          }
          lengthList.add("其他");
          carLengthAdapter.replaceAll(lengthList);
        } else {
          // An empty answer falls back to "不限"; lengthList is left as it was, and the highlight
          // appears only if "不限" is one of its entries.
          selectedLengths.add("不限");
        }
        refreshLengthSelection(selectedLengths);
      } else if (resultCode == 2) {
        String length = data.getStringExtra("value");
        selectedLength = length;
        selectedLengths.clear();
        if (!TextUtils.isEmpty(length)) {
          String lengthReplace = length;
          lengthList.clear();
          for (int i = 0; i < AppForegroundState.CAR_LENGTHS.length; i++) {
            if (length.equals(AppForegroundState.CAR_LENGTHS[i])) {
              selectedLengths.add(length);
              length = "";
            }
            lengthList.add(AppForegroundState.CAR_LENGTHS[i]);
          }
          if (!TextUtils.isEmpty(length)) {
            lengthList.add(lengthReplace);
            SaveDataGlobal.putString(
                    "CAR_LENGTH_OTHER", lengthReplace);
            selectedLengths.add(lengthReplace);
          } else {
            String lengthStr = SaveDataGlobal.getString(
                    "CAR_LENGTH_OTHER", "");
            if (!TextUtils.isEmpty(lengthStr)) {
              lengthList.add(lengthStr);
            }
          }
          lengthList.add("其他");
          carLengthAdapter.replaceAll(lengthList);
        } else {
          selectedLengths.add("不限");
        }
        refreshLengthSelection(selectedLengths);
      }
    }
  }
}
