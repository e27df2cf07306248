/*
 * Reads the area file once into a map keyed by code and answers every lookup by scanning that map.
 * init builds the singleton from the application context, and getInstance() without a context
 * returns null until init has run. Entries keep file order, and each Address handed out is a fresh
 * copy, so callers may change results without affecting the stored data.
 */
package com.bradeno.sdk.address;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 省、市、区县地址库，来自 assets/bradeno/area.txt（编码|名称|上级编码|拼音）。
 * 省的上级编码为 "0"；每个地址的 helpName 为 "省-市-区县" 形式的全称。
 */
public class AddressDao {

    private static final String AREA_FILE = "bradeno/area.txt";
    private static AddressDao instance;

    /**
     * LinkedHashMap keeps the file's line order, which becomes the order of every list and search
     * result; a repeated code replaces the earlier entry but keeps its first position.
     */
    private final Map<String, Address> byCode = new LinkedHashMap<String, Address>();

    private AddressDao(Context context) {
        load(context);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AddressDao(context.getApplicationContext());
        }
    }

    public static AddressDao getInstance() {
        return instance;
    }

    public static AddressDao getInstance(Context context) {
        init(context);
        return instance;
    }

    private void load(Context context) {
        BufferedReader reader = null;
        try {
            // A missing asset or read error is only printed, leaving the map with whatever was
            // read so far, possibly nothing.
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(AREA_FILE), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("#") || line.trim().length() == 0) {
                    continue;
                }
                // "|" is a regex metacharacter, so it is escaped. A line with fewer than three
                // fields throws ArrayIndexOutOfBoundsException, which the catch below does not
                // handle, so construction fails.
                String[] parts = line.split("\\|");
                Address address = new Address(parts[0], parts[1], parts[2]);
                address.setAddressNamePinyin(parts.length > 3 ? parts[3] : "");
                // The parent must appear earlier in the file; an unread parent, or the "0" of a
                // province, gives level "1" and a helpName of just the name. For example, a parent
                // at level "2" with helpName "A-B" gives a child C level "3" and helpName "A-B-C".
                Address parent = byCode.get(parts[2]);
                address.setLevel(parent == null ? "1" : String.valueOf(Integer.parseInt(parent.getLevel()) + 1));
                address.setAddressHelpName(parent == null ? parts[1] : parent.getAddressHelpName() + "-" + parts[1]);
                byCode.put(parts[0], address);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Scans every entry and matches the parent code exactly; an unknown code gives an empty list.
     */
    private List<Address> children(String belongCode) {
        List<Address> list = new ArrayList<Address>();
        for (Address a : byCode.values()) {
            if (a.getAddressBelongCode().equals(belongCode)) {
                list.add(copy(a));
            }
        }
        return list;
    }

    /**
     * Builds a new Address from the stored fields, so changes made on a result, such as
     * sortProvince in getProvinces, stay off the stored entries.
     */
    private static Address copy(Address a) {
        Address c = new Address(a.getAddressCode(), a.getAddressName(), a.getAddressBelongCode(), a.getAddressHelpName());
        c.setAddressNamePinyin(a.getAddressNamePinyin());
        c.setLevel(a.getLevel());
        return c;
    }

    /**
     * 全部省份：北京、天津、上海、重庆与所在省排在前面
     */
    public List<Address> getProvinces(String myProvince) {
        // Provinces are the entries whose parent code is "0"; sortProvince runs on each copy
        // before the list is sorted by the reverse of Address's natural order.
        List<Address> list = children("0");
        for (Address a : list) {
            a.sortProvince(myProvince);
        }
        Collections.sort(list, Collections.<Address>reverseOrder());
        return list;
    }

    public List<Address> getCities(String provinceCode) {
        return children(provinceCode);
    }

    public List<Address> getCounties(String cityCode) {
        return children(cityCode);
    }

    public Address findByCode(String code) {
        // A null code returns null without querying the map.
        Address a = code == null ? null : byCode.get(code);
        return a == null ? null : copy(a);
    }

    public String getNameByCode(String code) {
        Address a = findByCode(code);
        // An unknown or null code gives an empty string, not null.
        return a == null ? "" : a.getAddressName();
    }

    /**
     * 按 "省"、"省-市"、"省-市-区县" 的名称路径查找
     */
    public Address getAddress(String path) {
        // Only an exact match on the full name counts, and the first one in file order wins; for
        // example, "B" alone does not find city B under province A, but "A-B" does.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        for (Address a : byCode.values()) {
            if (path.equals(a.getAddressHelpName())) {
                return copy(a);
            }
        }
        return null;
    }

    /**
     * 按 "上级名称-名称" 查找（省的上级名称为 "中国"）
     */
    public Address findByKey(String key) {
        // A null key never matches, so null is returned. For example, "中国-A" finds province A.
        for (Address a : byCode.values()) {
            if (keyOf(a).equals(key)) {
                return copy(a);
            }
        }
        return null;
    }

    private String keyOf(Address a) {
        Address parent = byCode.get(a.getAddressBelongCode());
        // Entries with no stored parent, such as provinces, get "中国" as the parent name.
        return (parent == null ? "中国" : parent.getAddressName()) + "-" + a.getAddressName();
    }

    /**
     * 名称或拼音以 keyword 开头的地址，每项为 "名称-上级名称"
     */
    public List<String> search(String keyword, boolean returnRawValue) {
        List<String> result = new ArrayList<String>();
        if (TextUtils.isEmpty(keyword)) {
            return result;
        }
        // Names are compared with the keyword as typed and pinyin with its lower-case form, so
        // "GZ" is compared as "gz" against pinyin.
        String lower = keyword.toLowerCase();
        for (Address a : byCode.values()) {
            if (a.getAddressName().startsWith(keyword) || a.getAddressNamePinyin().startsWith(lower)) {
                // Swaps keyOf's order: city B under province A gives "B-A", and province X gives
                // "X-中国".
                String[] key = keyOf(a).split("-");
                result.add(key[1] + "-" + key[0]);
            }
        }
        return result;
    }
}
