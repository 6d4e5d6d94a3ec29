/*
 * Keeps one shared instance, made on the first getInstance call, whose two lists collect
 * thumbnails and SMS entries appended through the add methods.
 */
package com.dorrolor.mobilelocator.utils;

import com.dorrolor.mobilelocator.contacts.Thumbnail;
import com.dorrolor.mobilelocator.sms.Sms;

import java.util.ArrayList;

public class CallsData {

    static CallsData instance;

    private ArrayList<Thumbnail> thumbnails = new ArrayList<Thumbnail>();
    private ArrayList<Sms> smsList = new ArrayList<Sms>();

    static public CallsData getInstance() {

        if (instance == null) {
            instance = new CallsData();
        }
        return instance;
    }

    public ArrayList<Thumbnail> getThumbUrls() {
        // Returns the live list, not a copy, so edits by any caller reach all others.
        return thumbnails;
    }

    public ArrayList<Sms> getSmsData() {
        return smsList;
    }


    public void addThumbnail(Thumbnail thumb) {
        thumbnails.add(thumb);
    }

    public void addSms(Sms sms) {
        smsList.add(sms);
    }
}
