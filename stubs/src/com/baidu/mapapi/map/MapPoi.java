package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's MapPoi (not served): a named place tapped on the map; without tiles no place is tapped. */
public class MapPoi {
}
