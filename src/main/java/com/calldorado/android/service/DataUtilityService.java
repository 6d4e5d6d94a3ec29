package com.calldorado.android.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.data.Address;
import com.calldorado.data.Item;
import com.calldorado.data.Search;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.callerid.BroadcastSender;
import app.callerid.ContactScraping;
import app.callerid.SdkBootstrap;

/**
 * The scrape of a number that the server's search asked for (CommReplyHandler starts it with the
 * number, its country and dialling prefix): a "scrape" request to the backend, whose answer is what
 * outside sources hold on the number (ContactScraping). It reports the scrape's errors and times
 * (BroadcastSender) and sends SCRAPPING_COMM_END with the result as a search, which
 * ScrapResultReceiver makes the server search.
 */
public class DataUtilityService extends IntentService {

    public DataUtilityService() {
        super("DataUtilityService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        long start = System.currentTimeMillis();
        String number = intent.getStringExtra("number");
        ClientConfig config = CalldoradoApplication.getInstance(this).getClientConfig();
        ArrayList<String> errors = new ArrayList<>();
        Search search = null;
        long source = 0;
        try {
            Bundle request = SdkBootstrap.createBundle(this, "scrape");
            JSONObject json = CalldoradoCommunicationService.buildRequest(request, null);
            json.getJSONObject("command").put("scrape", new JSONObject().put("phone", number)
                    .put("country", intent.getStringExtra("country")).put("prefix", intent.getStringExtra("prefix")));
            String answer = CalldoradoCommunicationService.post(request.getString("host"),
                    CalldoradoCommunicationService.encode(json), config.getCommTimeout());
            ContactScraping scraped = ContactScraping.fromJson(CalldoradoCommunicationService
                    .decode(answer.getBytes(StandardCharsets.UTF_8)).getJSONObject("command").getJSONObject("scrape"));
            source = scraped.getDatasourceTime();
            search = toSearch(scraped, number);
        } catch (Exception e) {
            errors.add(String.valueOf(e));
        }
        BroadcastSender.broadcastScrapResult(this, errors, start, source, System.currentTimeMillis());
        Intent result = new Intent("com.calldorado.android.intent.SCRAPPING_COMM_END").setPackage(getPackageName());
        result.putExtra("senderClidInit", config.getClid());
        result.putExtra("errorString", errors.isEmpty() ? null : errors.get(0));
        result.putExtra("search", search);
        sendBroadcast(result);
    }

    /** The number with the name and address the sources gave; nothing found (100) without a name. */
    private static Search toSearch(ContactScraping scraped, String number) {
        Search search = new Search();
        search.setPhoneNumber(number);
        Item item = Search.getFirstItem(search);
        item.setSource(scraped.getSourceNames());
        if (scraped.getFullNames().isEmpty()) {
            search.setResultCode(100);
            return search;
        }
        item.setName(scraped.getFullNames().get(0));
        Address address = new Address();
        address.setStreet(scraped.getStreet());
        address.setStreetNumber(scraped.getStreetNo());
        address.setZip(scraped.getZip());
        address.setCity(scraped.getCity());
        address.setCountry(scraped.getCountry());
        ArrayList<Address> addresses = new ArrayList<>();
        addresses.add(address);
        item.setAddresses(addresses);
        return search;
    }
}
