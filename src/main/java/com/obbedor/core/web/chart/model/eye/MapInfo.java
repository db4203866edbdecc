/*
 * Mutable bean for one flow on a migration map: an id, start and end points, and a numeric value
 * that defaults to 0.0 until set.
 */
package com.obbedor.core.web.chart.model.eye;

/**
 * 迁徙地图的一条流向
 */
public class MapInfo {

	private String id;

	private String start;

	private String end;

	private double value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
