/*
 * Mutable bean holding a chart theme's id and name, its parent's id and name, and statistics: a
 * value plus max, min, total and average. The doubles default to 0.0, and nothing here computes
 * them or checks them against each other, so whoever fills the bean must keep them consistent.
 */
package com.obbedor.core.web.chart.model.eye;

/**
 * 图表主题及其统计值
 */
public class Theme {

	private String id;

	private String name;

	private String parentId;

	private String parentName;

	private double value;

	private double max;

	private double min;

	private double total;

	private double average;

	/**
	 * Unlike the numeric statistics, per is held as a string and stored exactly as given.
	 */
	private String per;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public double getMax() {
		return max;
	}

	public void setMax(double max) {
		this.max = max;
	}

	public double getMin() {
		return min;
	}

	public void setMin(double min) {
		this.min = min;
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public double getAverage() {
		return average;
	}

	public void setAverage(double average) {
		this.average = average;
	}

	public String getPer() {
		return per;
	}

	public void setPer(String per) {
		this.per = per;
	}
}
