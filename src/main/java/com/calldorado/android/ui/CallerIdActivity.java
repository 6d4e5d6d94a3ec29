package com.calldorado.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.callerid.AdResultSet;
import app.callerid.BroadcastSender;
import app.callerid.CalldoradoHelper;
import app.callerid.CardAdapter;
import app.callerid.CardData;
import app.callerid.CardListItem;
import app.callerid.DebugLog;
import app.callerid.FirstTimeDialog;
import app.callerid.LocaleStrings;
import app.callerid.NotificationAlarmTask;
import app.callerid.TypeNamePair;
import app.callerid.UiUtils;

import com.calldorado.analytics.StatsReceiver;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.R;
import com.calldorado.android.ad.AdLoadingService;
import com.calldorado.android.contact.Contact;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.db.dao.ReEngagementDao;
import com.calldorado.android.ui.CardViews.CardCallLog;
import com.calldorado.android.ui.CardViews.CardCallerInfo;
import com.calldorado.android.ui.Dialogs.DialogHandler;
import com.calldorado.android.ui.wic.DialogLayout;
import com.calldorado.data.Address;
import com.calldorado.data.Item;
import com.calldorado.data.ReEngagement;
import com.calldorado.data.Search;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The caller-id screen, opened after a call (CallStateHandler.startAfterCall) and after a search of
 * the user's own (ManualSearchManager). The caller's header (CardCallerInfo) stands over the cards
 * that the server's follow-up list names for the screen's type (extra screen_type: 1 search,
 * 2 completed call, 3 missed call, 4 no answer, 6 unknown caller).
 */
public class CallerIdActivity extends Activity implements CardCallerInfo.AcContentViewListener,
        CardCallLog.AcContentViewListener, CarouselView.CarousellItemClickListener, CardListItem.CardItemListener {

    private static final String TAG = "CallerIdActivity";

    /** The ad the aftercall screen shows now, for the debug screens (DebugAdsFragment); null while none. */
    public static AdResultSet displayedAd;

    private ClientConfig config;
    private Search search;
    private Item item;
    private String phoneNumber;
    private String name;
    private Contact contact;
    private CarouselView carousel;
    private Dialog chooser;
    private ArrayList<CardListItem> cards = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private ServiceConnection adConnection;
    private ReEngagement reEngagement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_id);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        config = CalldoradoApplication.getInstance(this).getClientConfig();
        try {
            search = Search.fromJson(new JSONObject(extras.getString("search", "{}")));
        } catch (JSONException e) {
            DebugLog.error(TAG, "search extra is not JSON: " + e.getMessage());
            search = new Search();
        }
        item = Search.getFirstItem(search);
        phoneNumber = extras.getString("phone", Search.getSearchNumber(search));
        contact = ContactApi.getApi().getContactByPhone(this, phoneNumber);
        name = contact != null ? contact.getName() : Search.getSearchName(search);
        boolean isSearch = extras.getBoolean("isSearch", false);
        boolean completed = extras.getBoolean("completedCall", false);

        new CardCallerInfo((ViewGroup) findViewById(R.id.rl_outer), this, status(extras, isSearch), name,
                phoneNumber, extras.getBoolean("isBusiness", false),
                CalldoradoApplication.getInstance(this).getPhoneStateData().getCallLength(), false, isSpam(),
                isSearch || !completed, search, isSearch, this);

        for (TypeNamePair action : config.getFollowUpList().getScreen(extras.getInt("screen_type", 2)).getActions()) {
            CardListItem card = createCard(new CardData(action.type, action.name).getCardTypeCode(), isSearch);
            if (card != null) {
                cards.add(card);
            }
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.caller_id_cards);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter = new CardAdapter(this, cards));

        if (!getSharedPreferences("calldorado", MODE_PRIVATE).getBoolean("first_time_dialog_shown", false)) {
            new FirstTimeDialog(this).show();
        }
    }

    /** After the contacts app: a number saved there in the meantime turns the carousel's save into edit. */
    @Override
    protected void onResume() {
        super.onResume();
        if (contact == null && (contact = ContactApi.getApi().getContactByPhone(this, phoneNumber)) != null
                && carousel != null) {
            carousel.changeContactToEdit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adConnection != null) {
            unbindService(adConnection);
            displayedAd = null;
        }
    }

    /** The score shown on a business's stars: the rating of the search's item at that place. */
    public Number getScore(int index) {
        return index < search.getItems().size() ? search.getItems().get(index).getRating() : 0;
    }

    private boolean isSpam() {
        return item != null && item.isSpam();
    }

    private String status(Bundle extras, boolean isSearch) {
        LocaleStrings.LocalizedStrings strings = LocaleStrings.getStrings(this);
        if (isSearch) {
            return strings.searchResultLabel;
        }
        if (!extras.getBoolean("completedCall", false)) {
            return extras.getBoolean("isIncoming", false) ? strings.missedCallLabel : strings.noAnswerLabel;
        }
        return strings.callCompleteLabel;
    }

    /** The card of a CardData type code, or null for a type that has nothing to show here. */
    private CardListItem createCard(int type, boolean isSearch) {
        LocaleStrings.LocalizedStrings strings = LocaleStrings.getStrings(this);
        CardListItem card;
        switch (type) {
            case 300:
                card = new CardListItem(strings.summaryTitle, config.getCallCounterText(), type);
                break;
            case 310:
                if (config.getWeather().isEmpty()) {
                    return null;
                }
                card = new CardListItem(config.getLocality(), config.getWeather(), type);
                break;
            case 320:
                if (item == null || !item.hasAddress()) {
                    return null;
                }
                card = new CardListItem(strings.mapLabel, address(), type);
                card.setListenerAndDisplayType(this, CardListItem.CardDisplayType.CARD);
                break;
            case 330:
                reEngagement = ReEngagementDao.getInstance(this).getRunningReEngagement(System.currentTimeMillis());
                if (reEngagement == null) {
                    return null;
                }
                card = new CardListItem(null, reEngagement.getMessage(), type);
                card.applyReengagementIcon(this, UiUtils.isNumeric(reEngagement.getType()) ? Integer.parseInt(reEngagement.getType()) : 0);
                card.setListenerAndDisplayType(this, CardListItem.CardDisplayType.CARD);
                CalldoradoHelper.broadcastReEngagementShown(this, reEngagement);
                StatsReceiver.logReengagementShown(this, reEngagement.getName());
                break;
            case 410:
                card = new CardListItem(null, null, type);
                carousel = new CarouselView(this, phoneNumber, name, item != null && item.hasAddress() ? address() : null,
                        true, true, true, true, search, contact != null, this);
                card.setView(carousel);
                break;
            case 420:
                card = new CardListItem(null, null, type);
                card.setView(new ContactView(this, isSearch ? strings.searchResultLabel : strings.lastCallTitle, name,
                        phoneNumber, item != null && item.isBusiness(), false, 0, isSearch, isSpam(), isSearch, search, null));
                break;
            case 440:
                card = new CardListItem(strings.setReminderLabel, name != null ? name : phoneNumber, type);
                card.setListenerAndDisplayType(this, CardListItem.CardDisplayType.CARD);
                break;
            case 460:
                card = new CardListItem(strings.searchGoogleLabel, phoneNumber, type);
                card.setListenerAndDisplayType(this, CardListItem.CardDisplayType.CARD);
                break;
            case 500:
                // the first ad of the ad buffer joins the cards at this place once the service is bound
                bindAd(new CardListItem(null, null, type), cards.size());
                return null;
            case 480:
                CardCallLog callLog = new CardCallLog(this, phoneNumber, name, this);
                if (!callLog.getCreateLog()) {
                    return null;
                }
                card = new CardListItem(null, null, type);
                card.setView(callLog);
                break;
            default:
                return null;
        }
        card.applyTypeIcon(this);
        return card;
    }

    private void bindAd(final CardListItem card, final int place) {
        adConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AdResultSet ad = ((AdLoadingService.LocalBinder) service).getService().getAdQueue().pollFirstAd();
                if (ad == null || ad.getAdLoader().getAdView() == null) {
                    return;
                }
                displayedAd = ad;
                card.setView(ad.getAdLoader().getAdView());
                int at = Math.min(place, cards.size());
                cards.add(at, card);
                adapter.notifyItemInserted(at);
                BroadcastSender.broadcastAdFill(CallerIdActivity.this, ad, false);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        bindService(new Intent(this, AdLoadingService.class), adConnection, BIND_AUTO_CREATE);
    }

    private String address() {
        Address address = item.getAddresses().get(0);
        return address.getCity() + ", " + address.getCountry();
    }

    @Override
    public void onItemAction(CardListItem card) {
        switch (card.getType()) {
            case 320:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address()))));
                break;
            case 330:
                StatsReceiver.logReengagementClicked(this, reEngagement.getName());
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reEngagement.getDeepLink())));
                break;
            case 440:
                onRemindClick();
                break;
            case 460:
                startActivity(new Intent(Intent.ACTION_WEB_SEARCH).putExtra("query", phoneNumber));
                break;
        }
    }

    /** The header's phone icons call the caller back. */
    @Override
    public void onContentClick() {
        onCallClick();
    }

    /** The call log card's row calls its number. */
    @Override
    public void onNumberSelected(String number) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    @Override
    public void onCallClick() {
        onNumberSelected(phoneNumber);
    }

    /** The quick SMS chooser; the chosen text goes to the SMS app, "##$" (the user's own) as an empty one. */
    @Override
    public void onQuickSmsClick() {
        showChooser(new DialogLayout(this, false, new DialogHandler.SMSCallback() {
            @Override
            public void onSmsChosen(String smsText) {
                chooser.dismiss();
                sms("##$".equals(smsText) ? null : smsText);
            }

            @Override
            public void onSmsDismissed() {
                chooser.dismiss();
            }
        }));
    }

    private void showChooser(View choices) {
        chooser = new Dialog(this);
        chooser.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chooser.setContentView(choices);
        chooser.show();
    }

    @Override
    public void onMessageClick() {
        sms(null);
    }

    private void sms(String text) {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber)).putExtra("sms_body", text));
    }

    @Override
    public void onSaveContactClick() {
        startActivity(new Intent(ContactsContract.Intents.Insert.ACTION)
                .setType(ContactsContract.RawContacts.CONTENT_TYPE)
                .putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
                .putExtra(ContactsContract.Intents.Insert.NAME, name));
    }

    @Override
    public void onEditContactClick() {
        startActivity(new Intent(Intent.ACTION_EDIT,
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.getId())));
    }

    @Override
    public void onSettingsClick() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /** Asks first; a yes puts the number on the block list, whose calls CallBlocker ends. */
    @Override
    public void onBlockClick(View v) {
        DialogHandler.showBlockDialog(this, name != null ? name : phoneNumber, new DialogHandler.GSC() {
            @Override
            public void onBlockSubmitted() {
                // {national number, dialling code}, as the block list keeps them; a number that can't be read can't be blocked
                String[] numberAndPrefix = UiUtils.splitNumberAndPrefix(CallerIdActivity.this, phoneNumber);
                if (numberAndPrefix != null) {
                    CalldoradoHelper.addBlockedNumber(CallerIdActivity.this, numberAndPrefix[0], name, numberAndPrefix[1]);
                }
            }

            @Override
            public void onBlockCancelled() {
            }
        }, null, false);
    }

    @Override
    public void onShareClick() {
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, (name != null ? name + " " : "") + phoneNumber), null));
    }

    /** The reminder chooser; the chosen delay sets the reminder (NotificationAlarmTask). */
    @Override
    public void onRemindClick() {
        showChooser(new DialogLayout(this, new DialogHandler.ReminderCallback() {
            @Override
            public void onReminderChosen(long chosenTime) {
                chooser.dismiss();
                new NotificationAlarmTask(CallerIdActivity.this, phoneNumber, chosenTime, search).execute();
            }

            @Override
            public void onReminderDismissed() {
                chooser.dismiss();
            }
        }));
    }
}
