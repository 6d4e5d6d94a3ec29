/*
 * Plain holder for a contact's name, prefix and phone number and whether it is blocked. Only the
 * blocked flag has a setter, so the other fields keep their constructor values, or null after the
 * no-argument constructor.
 */
package com.calldorado.android.blocking;

public class BlockContactObject {

    private String contactName;
    private String prefix;
    private String phoneNumber;
    private boolean blocked = false;


    public BlockContactObject(){

    }

    /**
     * The argument order is prefix, number, name, so the prefix comes first.
     */
    public BlockContactObject(String prefix, String phoneNumber, String contactName, boolean blocked){
        this.prefix = prefix;
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
        this.blocked = blocked;
    }


    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public String getContactName() {
        return contactName;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isBlocked() {
        return blocked;
    }

}
