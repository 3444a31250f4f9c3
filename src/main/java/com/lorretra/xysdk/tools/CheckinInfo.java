/*
 * Holds one check-in record, a category, an integer done value and a task date kept as a string,
 * through plain getters and setters.
 */
package com.lorretra.xysdk.tools;

public class CheckinInfo {

	private String category;
	private int done;
	private String taskdate;
	public String getCategory() {
		return category;
	}
	public int getDone() {
		return done;
	}
	public String getTaskdate() {
		return taskdate;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public void setDone(int done) {
		this.done = done;
	}
	public void setTaskdate(String taskdate) {
		this.taskdate = taskdate;
	}
	@Override
	public String toString() {
		// The output lists done first, then taskdate and category, not in field order.
		return "CheckinInfo [done=" + done + ", taskdate=" + taskdate
				+ ", category=" + category + "]";
	}
	
}
