/*
 * String helpers that format place names into route titles and mask part of a string with
 * asterisks.
 */
package com.bradeno.baselib.utils;

import android.text.TextUtils;

public class StringTools
{
    @Deprecated
    public static String jsonSubstring(String str)
    {
        return str;
    }
	/**
	 * 
	 * @param area    北京，上海，重庆，天津增加市字样
	 * @return
	 */
    public static String checkZXS(String area){
    	// Only the four exact bare names are expanded, e.g. 北京 becomes 北京-北京市; anything else, null
    	// or empty included, comes back unchanged.
    	if(!TextUtils.isEmpty(area)){
            if(area.equals("北京")){
            	area="北京-北京市";
			}else if(area.equals("上海")){
				area= "上海-上海市";
			}else if(area.equals("天津")){
				area="天津-天津市";
			}else if(area.equals("重庆")){
				area="重庆-重庆市";
			}
    	}
        return area;
    }

    public static String setTitle(String fromprovince, String fromcity, String fromregion, String toprovince,
                                  String tocity, String toregion){
        String temp = null;
        String temp1 =null;
        // Each side uses city plus region when both are set, else province plus city; an empty
        // province leaves that side null, which concatenation prints as null.
        if (!TextUtils.isEmpty(fromprovince)) {
            if (!TextUtils.isEmpty(fromcity) && !TextUtils.isEmpty(fromregion)) {
                temp = fromcity + fromregion;
            } else {
                temp = fromprovince + fromcity;
            }
        }
        if (!TextUtils.isEmpty(toprovince)) {
            if (!TextUtils.isEmpty(tocity) && !TextUtils.isEmpty(toregion)) {
                temp1 = tocity + toregion;
            } else {
                temp1 = toprovince + tocity;
            }
        }
        return temp+"-"+temp1;
    }
 public static String textReplaceToStar(String org,int n,int end){
        String s="";
        if(TextUtils.isEmpty(org)){
            return s;
        }
        char[] cs=org.toCharArray();
        for(int i=0;i<n;i++){
            // Keeps the last end characters and masks the n before them: 13812345678 with n 4 and
            // end 4 gives 138****5678; n plus end must not exceed the length.
            cs[cs.length-i-1-end]='*';
        }
        s=String.valueOf(cs);


        return s;
 }
}
