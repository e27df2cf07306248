/*
 * Lets the user type a region name, lists the matching entries from AddressDao, and returns the
 * chosen one to the caller as the "value" result extra. Both text changes and the search button
 * call AddressDao.search and swap in the list shown by SearchResultAdapter. A tap returns the row
 * string either unchanged or, through resolveAddressName, as the matching entry's help name. When
 * the config asks for it, that path also records the choice as a HistoryAddress through DBHelper.
 * The fields results and keywordLength carry the last query's state into the adapter's row
 * highlighting.
 */
package com.bradeno.sdk.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bradeno.baselib.ui.BaseActivity;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.view.LJSearchBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import bradeno.com.dbmodule.DBHelper;

/**地址搜索*/
public class AddressSerachActivity extends BaseActivity {
	
    private LJSearchBar searchBar;
    private Button searchButton;
    private ListView searchListView;
    private String keyword;
    private SearchResultAdapter resultAdapter;
    private List<String> results = new ArrayList<String>();
    /**
     * Number of leading characters highlighted in each row. The text listener sets it to the
     * keyword length only for all-Chinese input and to 0 otherwise, so letter searches show no
     * highlight.
     */
    private int keywordLength = 0;//搜索内容的长度

    /**
     * Used when no "cfg" extra is passed. In that case isShowHistroyAddress is false, so nothing
     * is written to history.
     */
    private AddressConfig config = new AddressConfig();

    /**false-返回解析后的地址名
     * true-直接返回选中的值 */
    private boolean returnRawValue = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("activity_address_serach"));
        initView();
        // This replaces the default config with the "cfg" extra when one is passed. The handlers
        // read config and returnRawValue only when input arrives, so setting them after initView
        // still takes effect.
        AddressConfig cfg = (AddressConfig) getIntent().getSerializableExtra("cfg");
        if (cfg != null) {
            config = cfg;
        }
        // 是否只需要传入的地址值
        returnRawValue = getIntent().getBooleanExtra("flag", false);
        initData();
        initListener();
    }

    @Override
    protected void initView() {
        searchBar = (LJSearchBar) findViewById(EUExUtil.getResIdID("mAddressSearchBar"));
        searchListView = (ListView) findViewById(EUExUtil.getResIdID("auto_search_lsv"));
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row string as returned by AddressDao.search. In raw mode it goes back
                // unchanged. Otherwise resolveAddressName turns it into a help name, which is ""
                // when the lookup finds nothing, so the caller can receive an empty value.
                String addressNameEn = resultAdapter.getValue(position);
                searchListView.setVisibility(View.GONE);
                // An exception from the lookup or the history insert is only printed. setResult
                // and finish are then skipped, so the screen stays open with the list hidden.
                try {
                    Intent data = new Intent();
                    if(returnRawValue){
                        data.putExtra("value", addressNameEn);
                    }else{
                        data.putExtra("value", resolveAddressName(addressNameEn));
                    }
                    setResult(RESULT_OK, data);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The adapter starts on the same list object as results. Each later query assigns a new
        // list to both instead of changing this one.
        resultAdapter = new SearchResultAdapter(results);
        searchListView.setAdapter(resultAdapter);
    }

    @Override
    protected void initData() {
        searchBar.setHint("搜索地址");
        searchBar.setSearchBtnText("搜索");
    }

    @Override
    protected void initListener() {
        searchBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        searchBar.setOnTextChangedListener(new LJSearchBar.OnTextChangedListener() {
            @Override
            public void onTextChange(String text) {
                try {
                    boolean isAllChinese = false;
                    boolean isAllLetter = false;
                    // A fresh empty list on every change, so an empty or rejected keyword clears
                    // the shown results.
                    results = new ArrayList<String>();
                    keyword = text;
                    // Runs of spaces are removed anywhere in the text, so "北 京" is searched as
                    // "北京".
                    keyword = keyword.replaceAll(" +", "");
                    if (!TextUtils.isEmpty(keyword)) {
                        // Matches only when every character lies in U+4E00 to U+9FA5. For example
                        // "北京" matches, and keywordLength becomes 2.
                        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]+");
                        Matcher m = p.matcher(keyword);
                        isAllChinese = m.matches();
                        if (isAllChinese) {
                            keywordLength = keyword.length();
                        } else {
                            keywordLength = 0;
                            // 过滤只能输入中文和字母
                            p = Pattern.compile("^[A-Za-z]+$");
                            m = p.matcher(keyword);
                            isAllLetter = m.matches();
                        }
                        // Touch focus on the edit text is turned off while the query runs and
                        // restored after the list is updated.
                        searchBar.getEditText().setFocusableInTouchMode(false);
                        // Mixed input such as "北j", or any digit, passes neither pattern. No query
                        // is made and the list is cleared.
                        if (isAllLetter | isAllChinese) {
                            results = AddressDao.getInstance(AddressSerachActivity.this).search(keyword, returnRawValue);
                        }
                    }
                    resultAdapter.updateItems(results);
                    searchListView.setVisibility(View.VISIBLE);
                    searchBar.getEditText().setFocusableInTouchMode(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        searchBar.setSearchClickerListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click that AppUtil.clickFilter() reports as true is dropped.
                if (AppUtil.clickFilter()) {
                    return;
                }
                try {
                    // Unlike the text listener, this searches getContent() as typed, with no space
                    // removal and no pattern check. It keeps keywordLength from the last text
                    // change for highlighting.
                    results = AddressDao.getInstance(AddressSerachActivity.this).search(searchBar.getContent(), returnRawValue);
                    resultAdapter.updateItems(results);
                    searchListView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**解析获取的省市区的code*/
    private String resolveAddressName(String code) {
        // Returns "" for an empty code, or when no entry with a non-empty help name is found.
        String name = "";
        if (!TextUtils.isEmpty(code)) {
            // Expects at least two parts separated by "-". The first two parts are swapped to form
            // the lookup key, so "A-B" becomes "B-A" and any third part is dropped. Without a "-"
            // the [1] access throws, which the click handler catches.
            String[] addressCodeSplit = code.split("-");
            code = addressCodeSplit[1] + "-" + addressCodeSplit[0];
            Address address = AddressDao.getInstance(AddressSerachActivity.this).findByKey(code);
            if (address != null && !TextUtils.isEmpty(address.getAddressHelpName())) {
                name = address.getAddressHelpName();

                // History is written only when the config asks for it and the found entry has a
                // parent code. How the parent is classified decides which levels get filled.
                if (config.isShowHistroyAddress && !TextUtils.isEmpty(address.getAddressBelongCode())) {//保存选择的地址到数据库
                    HistoryAddress historyAddress = new HistoryAddress();
                    Address addressInner = AddressDao.getInstance(AddressSerachActivity.this)
                            .findByCode(address.getAddressBelongCode());
                    // A missing parent records nothing. A parent whose own parent code is "0" is
                    // taken as the province, so the chosen entry is the city and the county fields
                    // are "". Otherwise the parent is the city, and its parent is looked up as the
                    // province.
                    if (addressInner == null) {
                        // 数据库没有该地址
                    } else if ("0".equals(addressInner.getAddressBelongCode())) {
                        // 省
                        if (config.isShowHistroyAddress && !config.endAddressIsEmpty) {
                            // Reached only when endAddressIsEmpty is false, as the enclosing check
                            // also requires.
                            historyAddress.provinceName = addressInner.getAddressName();
                            historyAddress.provinceCode = addressInner.getAddressCode();
                            historyAddress.cityName = address.getAddressName();
                            historyAddress.cityCode = address.getAddressCode();
                            historyAddress.countyName = "";
                            historyAddress.countyCode = "";

                            historyAddress.addressType = config.address_type;
                            historyAddress.tag = config.tag;
                            // An empty operatorId is stored as "-1", the same as the AddressConfig
                            // default.
                            if (TextUtils.isEmpty(config.operatorId)) {
                                historyAddress.operatorId = "-1";
                            } else {
                                historyAddress.operatorId = config.operatorId;
                            }
                            // Creation time stored as epoch milliseconds in a decimal string.
                            historyAddress.createTime = System.currentTimeMillis() + "";
                            DBHelper.getInstance().insertHistory(AddressHistoryConverter.toDbEntity(historyAddress));
                        }
                    } else {
                        // 市，区/县
                        Address addressInner2 = AddressDao.getInstance(AddressSerachActivity.this)
                                .findByCode(addressInner.getAddressBelongCode());
                        // If the grandparent entry is missing nothing is saved, so a three-level
                        // record needs all three entries in the database.
                        if (addressInner2 != null && config.isShowHistroyAddress && !config.endAddressIsEmpty) {
                            historyAddress.provinceName = addressInner2.getAddressName();
                            historyAddress.provinceCode = addressInner2.getAddressCode();
                            historyAddress.cityName = addressInner.getAddressName();
                            historyAddress.cityCode = addressInner.getAddressCode();
                            historyAddress.countyName = address.getAddressName();
                            historyAddress.countyCode = address.getAddressCode();

                            historyAddress.addressType = config.address_type;
                            historyAddress.tag = config.tag;
                            if (TextUtils.isEmpty(config.operatorId)) {
                                historyAddress.operatorId = "-1";
                            } else {
                                historyAddress.operatorId = config.operatorId;
                            }
                            historyAddress.createTime = System.currentTimeMillis() + "";
                            DBHelper.getInstance().insertHistory(AddressHistoryConverter.toDbEntity(historyAddress));
                        }
                    }
                }
            }
        }
        return name;
    }

    /**
     * Shows the current result strings. getValue and getItem return the string at a position, and
     * the item id is just the position.
     */
    private class SearchResultAdapter extends BaseAdapter {
        private List<String> items;
        private LayoutInflater inflater;
        public SearchResultAdapter(List<String> items) {
            this.items = items;
            this.inflater = getLayoutInflater();
        }
        @Override
        public int getCount() {
            return items.size();
        }

        public String getValue(int pos) {
            return items.get(pos);
        }

        @Override
        public Object getItem(int position) {
            return getValue(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled through ViewHolder, so findViewById runs once per inflated row.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(EUExUtil.getResLayoutID("item_address_serach"), null);
                viewHolder.textView = (TextView)

                        convertView.findViewById(EUExUtil.getResIdID("auto_address_tv"));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            SpannableString addressName = new SpannableString(items.get(position));
            // Colours the first keywordLength characters with ARGB 0xff76b9ed. With keywordLength
            // 0 the span is empty and no characters are coloured.
            ForegroundColorSpan redSpan = new ForegroundColorSpan(0xff76b9ed);
            addressName.setSpan(redSpan, 0, keywordLength,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.textView.setText(addressName);
            return convertView;
        }

        public void updateItems(List<String> newItems) {
            // Replaces the list reference rather than copying it, then notifyDataSetChanged
            // redraws the rows from it.
            this.items = newItems;
            notifyDataSetChanged();
        }

        class ViewHolder {
            TextView textView;
        }
    }
}
