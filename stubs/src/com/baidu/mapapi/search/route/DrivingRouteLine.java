package com.baidu.mapapi.search.route;

/** Stand-in for the Baidu search SDK's DrivingRouteLine (not served): one route and its length in metres. */
public class DrivingRouteLine {

    private final int distance;

    public DrivingRouteLine(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }
}
