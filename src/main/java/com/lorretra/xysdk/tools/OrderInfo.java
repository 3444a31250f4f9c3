/*
 * Mutable holder for one order's fields plus a list of string maps for its items, with no logic
 * beyond getters and setters.
 */
package com.lorretra.xysdk.tools;

import java.util.ArrayList;
import java.util.Map;

public class OrderInfo {
	private String eventId;
	private boolean visible;
	private String appName;
	private String category;
	private String subject;
	private String billNo;
	private String createTime;
	private int amount;
	private String xybNo;
	/**
	 * Starts as an empty list, so addList works without a prior setList.
	 */
	private ArrayList<Map<String, String>> items = new ArrayList<Map<String,String>>();
	
	public void addList(Map<String, String> item) {
		items.add(item);
	}
	public int getAmount() {
		return amount;
	}
	public String getAppname() {
		return appName;
	}
	public String getBillno() {
		return billNo;
	}
	public String getCategory() {
		return category;
	}
	public String getCreatetime() {
		return createTime;
	}
	public String getEventid() {
		return eventId;
	}
	/**
	 * Returns the held list itself, so the caller's changes show up here.
	 */
	public ArrayList<Map<String, String>> getList() {
		return items;
	}
	public String getSubject() {
		return subject;
	}
	public String getXybno() {
		return xybNo;
	}
	public boolean isVisible() {
		return visible;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public void setAppname(String appName) {
		this.appName = appName;
	}
	public void setBillno(String billNo) {
		this.billNo = billNo;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public void setCreatetime(String createTime) {
		this.createTime = createTime;
	}
	public void setEventid(String eventId) {
		this.eventId = eventId;
	}
	/**
	 * Replaces the reference, so later addList calls append to the caller's list.
	 */
	public void setList(ArrayList<Map<String, String>> list) {
		this.items = list;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public void setXybno(String xybNo) {
		this.xybNo = xybNo;
	}
	
}
