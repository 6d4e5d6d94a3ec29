/*
 * Holds one blocked-number entry as a plain mutable value: prefix, number, an int type that
 * defaults to 0 and an optional name, with getters and setters. The contacts adapter builds one
 * with type 1 for every insert or delete.
 */
package com.calldorado.android.blocking;

public class BlockObject{
	private String prefix;
	private String number;
	private int type = 0;
	private String name = null;

	public BlockObject() {
	}

	public BlockObject(String prefix, String number, int type, String name) {
		this.prefix = prefix;
		this.number = number;
		this.type = type;
		this.name = name;
	}


	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getNumber() {
		return number;
	}

	public int getType() {
		return type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setType(int type) {
		this.type = type;
	}
}
