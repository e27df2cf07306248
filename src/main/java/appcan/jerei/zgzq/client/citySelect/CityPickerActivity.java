/*
 * Shows a city list loaded from a string array resource, with the located city above it and a
 * search box that filters the list as the text changes. A full copy of the cities stays in
 * allCities, while shown is what the adapter displays. Typing rebuilds shown from allCities.
 * Tapping either a row or the located city goes through pick, which stores the choice, returns it
 * and closes the screen.
 */
package appcan.jerei.zgzq.client.citySelect;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;

import com.ixsaro.base.activity.BaseActivity;
import com.melrevan.widget.TemplateTitleBar;
import com.sh.zsh.code.baidumap_sdk.listenner.MyLocationListenner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a city: the located city on top, then the city list, narrowed by what is typed in the
 * search box. The pick becomes MyApplication.cityname and goes back as the "city" extra.
 */
public class CityPickerActivity extends BaseActivity {

    /**
     * Complete list from resources, filled once in onCreate and not changed afterwards.
     */
    private final List<String> allCities = new ArrayList<>();
    /**
     * Backing list of the adapter; it is changed in place and then notified, never replaced, so
     * the adapter keeps seeing it.
     */
    private final List<String> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        ((TemplateTitleBar) findViewById(R.id.bar)).setTitleText("选择城市");
        allCities.addAll(Arrays.asList(getResources().getStringArray(R.array.city_picker_cities)));
        // Filled before the adapter is built, so the list starts out showing every city.
        shown.addAll(allCities);
        ListView listView = (ListView) findViewById(R.id.lv_city);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, shown);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the filtered list, so the name is read from shown, not from
                // allCities.
                pick(shown.get(position));
            }
        });
        final TextView located = (TextView) findViewById(R.id.tv_location_city);
        // The located city is read once here; the label does not update while the screen is open.
        final String city = MyLocationListenner.newInstance().city;
        located.setText(TextUtils.isEmpty(city) ? "定位失败" : city);
        located.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no located city the label shows the failure text, and tapping it does
                // nothing.
                if (!TextUtils.isEmpty(city)) {
                    pick(city);
                }
            }
        });
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a case-sensitive substring test on the trimmed text; an empty or
                // blank box matches every city and so restores the full list.
                String key = s.toString().trim();
                shown.clear();
                for (String name : allCities) {
                    if (name.contains(key)) {
                        shown.add(name);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void pick(String city) {
        // The static city is set before the result, so it holds the pick even if the caller
        // ignores the returned extra.
        MyApplication.cityname = city;
        setResult(RESULT_OK, new Intent().putExtra("city", city));
        finish();
    }
}
