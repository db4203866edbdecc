package com.obbedor.core.web.chart.view;

/**
 * 地图数据范围，放入request的DATA_RANGE
 */
public class DataRange {

}
