package com.torrevel.seekingarrangement.models;

/**
 * A row of a member's profile details: its name and value; last marks the section's last row.
 */
public class MemberProfileInfoSectionModel {
	private String name;
	private String value;
	private boolean last;

	public MemberProfileInfoSectionModel(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public MemberProfileInfoSectionModel(String name, String value, boolean last) {
		this.name = name;
		this.value = value;
		this.last = last;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public boolean getLast() {
		return last;
	}
}
