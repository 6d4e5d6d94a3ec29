/*
 * Pairs a contact's display name with its id string, both given to the constructor and read back
 * through getters.
 */
package com.fenrelia;

public class ContactIdNumber {

	private String displayName;
	private String contactId;

	public String get_ID() {
		return contactId;
	}

	public String getDISPLAY_NAME() {
		return displayName;
	}

	/**
	 * Takes the display name first and the id second; swapping them silently mixes up both
	 * getters.
	 */
	public ContactIdNumber(String displayName, String contactId) {
		this.contactId = contactId;
		this.displayName = displayName;
	}
}
