/*
 * Builds a horizontally scrolling row of round icon buttons whose order comes from the client
 * config's comma-separated carousel order string. init inflates the frame layout, then for each
 * key inflates an item, pads it via adjustPadding to fit the screen width, picks a gradient, icon
 * and click callback by key, and records the icon view and its action in carouselItems. Clicks go
 * to the CarousellItemClickListener passed to the constructor. changeContactToEdit rebuilds
 * everything so that the contact item switches to its edit form.
 */
package com.calldorado.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.callerid.UiUtils;
import app.callerid.RippleBackgrounds;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.R;
import com.calldorado.android.ui.views.SvgFontView;
import com.calldorado.data.Search;

import java.util.ArrayList;

public class CarouselView extends HorizontalScrollView
{
	private static final String logTag = "CarouselView";
	/**
	 * Replaced by a new list on each init call, with one entry per config key in config order.
	 */
	private ArrayList<CarouselItem> carouselItems;
	private String phoneNumber, contactName, contactAddress;
	private CarousellItemClickListener clickListener;
	private Context context;
	private Search search;
	/**
	 * isContactSaved picks the contact item's icon during init and its callback at click time.
	 */
	private boolean showPhoneButton, showMessageButton, showQuickSms, showShareButton, isContactSaved;

	public enum CarouselItemAction
	{
		Call, SmsQuick, ContactSaveEdit, Sms, Settings
	}

	/**
	 * Pairs the icon view that init builds for one key with the action it tags.
	 */
	public final class CarouselItem
	{
		private SvgFontView view;
		private CarouselItemAction action;

		public void setView(SvgFontView view)
		{
			this.view = view;
		}

		public void setAction(CarouselItemAction action)
		{
			this.action = action;
		}
	}

	private long lastUpdate = 0;
	private int scrollPosition = 0;


	/**
	 * The contact fields, the flags and the listener keep their defaults, so isContactSaved is
	 * false.
	 */
	public CarouselView(Context context)
	{
		super(context);
		this.context = context;
		init();
	}

	public CarouselView(Context context, String phoneNumber, String contactName,
			String contactAddress, boolean showQuickSms, boolean showPhoneButton, boolean
			showMessageButton, boolean showShareButton, Search search, boolean isContactSaved,
			CarousellItemClickListener clickListener)
	{
		super(context);
		this.context = context;

		this.phoneNumber = phoneNumber;
		this.contactName = contactName;
		this.contactAddress = contactAddress;
		this.showQuickSms = showQuickSms;
		this.showPhoneButton = showPhoneButton;
		this.showMessageButton = showMessageButton;
		this.showShareButton = showShareButton;
		this.search = search;
		this.isContactSaved = isContactSaved;
		this.clickListener = clickListener;

		init();
	}

	/**
	 * The fields must be set before this runs, because the contact case reads isContactSaved;
	 * changeContactToEdit clears the views before calling it again.
	 */
	public void init()
	{
		ClientConfig config = CalldoradoApplication.getInstance(context).getClientConfig();
		String carouselOrder = config.getCarouselOrder();


		// Below API 23 the quick SMS key is dropped. Only an entry followed by a comma matches, so
		// "phone,quicksms,contact" becomes "phone,contact", but a trailing "quicksms" is kept.
		if (Build.VERSION.SDK_INT < 23 && null != carouselOrder)
		{
			carouselOrder = carouselOrder.replaceAll("quicksms,", "");
		}

		// A null order gives no items and leaves the container empty.
		String items[] = null != carouselOrder ? carouselOrder.split(",") : new String[0];

		setHorizontalScrollBarEnabled(false);

		// Attaches the carousel layout to this view, and carousel_container is looked up inside it
		// next.
		inflate(context, R.layout.carousel_view, this);

		LinearLayout container = (LinearLayout) findViewById(R.id.carousel_container);

		carouselItems = new ArrayList<>();

		for (int i = 0; i < items.length; i++)
		{
			// Inflated without a parent and added to the container at the end of the loop.
			LinearLayout itemView = (LinearLayout) inflate(context, R.layout.carousel_list_item, null);
			RelativeLayout item = (RelativeLayout) itemView.findViewById(R.id.carousel_item);
			GradientDrawable gradient = null;
			CarouselItem carouselItem = new CarouselItem();

			LinearLayout itemContainer = (LinearLayout) itemView.findViewById(R.id
			                                                                          .carousel_item_container);
			int topBottomPadding = context.getResources().getDimensionPixelSize(R.dimen
					                                                                    .padding_top_bottom);

			// The horizontal padding depends only on the item count, so every item gets the same
			// value.
			itemContainer.setPadding(adjustPadding(items.length), topBottomPadding,
			                         adjustPadding(items.length), topBottomPadding);

			SvgFontView view = new SvgFontView(context);
			view.setTextColor(Color.WHITE);
			int iconPadding = context.getResources().getDimensionPixelSize(R.dimen
					                                                                 .carousel_item_padding);
			view.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

			// A key matching no case leaves gradient null and no icon set, but the item is still
			// added. "native" gets no click listener. It, "share", "remind" and "settings" set no
			// action, which then stays null.
			switch (items[i])
			{
				case "quicksms":
					gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]
							{
									Color.parseColor("#94c080"), Color.parseColor("#d1e26e")
							});
					view.setIcon("\ue908");
					view.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							clickListener.onQuickSmsClick();
						}
					});
					carouselItem.setAction(CarouselItemAction.SmsQuick);
					break;
				case "block":
					gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]
							{
									Color.parseColor("#f64848"), Color.parseColor("#f095ff")
							});
					view.setIcon("\ue936");
					view.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							clickListener.onBlockClick(v);
						}
					});
					carouselItem.setAction(CarouselItemAction.Settings);
					break;
				case "message":
					gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]
							{
									Color.parseColor("#fe9c88"), Color.parseColor("#f5d961")
							});
					view.setIcon("\ue909");
					view.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							clickListener.onMessageClick();
						}
					});
					carouselItem.setAction(CarouselItemAction.Sms);
					break;
				case "native":
					// The native item takes its two gradient colors from the client config instead
					// of fixed values.
					gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]
							{
									config.getNativeStartColor(), config.getNativeEndColor()
							});
					view.setIcon("\ue907");
					break;
				case "phone":
					gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]
							{
									Color.parseColor("#00a8c5"), Color.parseColor("#73e9a9")
							});
					view.setIcon("\ue91e");
					view.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							clickListener.onCallClick();
						}
					});
					carouselItem.setAction(CarouselItemAction.Call);
					break;
				case "share":
					gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]
							{
									Color.parseColor("#94c080"), Color.parseColor("#d1e26e")
							});
					view.setIcon("\ue92b");
					view.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							clickListener.onShareClick();
						}
					});
					break;
				case "settings":
					gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]
							{
									Color.parseColor("#383838"), Color.parseColor("#bdbdbd")
							});
					view.setIcon("\ue914");
					view.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							clickListener.onSettingsClick();
						}
					});
					break;
				case "contact":
					gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]
							{
									Color.parseColor("#2e3192"), Color.parseColor("#8bfcfe")
							});
					// The icon is fixed when the item is built, while the click handler below
					// rechecks isContactSaved at click time.
					if (isContactSaved)
					{
						view.setIcon("\ue913");
					}
					else
					{
						view.setIcon("\ue91d");
					}
					view.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							if (isContactSaved)
							{
								clickListener.onEditContactClick();
							}
							else
							{
								clickListener.onSaveContactClick();
							}
						}
					});
					carouselItem.setAction(CarouselItemAction.ContactSaveEdit);
					break;
				case "remind":
					gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]
							{
									Color.parseColor("#fe9c88"), Color.parseColor("#f5d961")
							});
					view.setIcon("\ue904");
					view.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							clickListener.onRemindClick();
						}
					});
					break;
			}

			// Applied to every item, including one whose key matched no case.
			new RippleBackgrounds().setViewRippleBackground(context, view, true);

			int radius = context.getResources().getDimensionPixelSize(R.dimen
					                                                            .carousel_item_radius);
			if (null != gradient)
			{
				// Eight values give an x and a y radius for each of the four corners, all set to
				// the same dimension.
				gradient.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius,
						radius, radius});
				//noinspection deprecation
				item.setBackgroundDrawable(gradient);

			}
			item.addView(view);
			container.addView(itemView);

			carouselItem.setView(view);
			// Added on every pass, so the list size always equals the number of keys.
			carouselItems.add(carouselItem);
		}
	}

	/**
	 * Returns the padding for each side of an item from the screen width left after the two outer
	 * card margins and the items' own widths. Counts above 5 are treated as 6 and divided by
	 * (int)(6*1.5)=9 instead of n*2. For example, with a 1080 px screen, 16 px margins and four
	 * 150 px items: 1080-32-600=448, and 448/8=56. A count of 0 would divide by zero, but init
	 * only calls this inside its loop, where the count is at least 1.
	 */
	public int adjustPadding(int numberOfItems)
	{
		if (numberOfItems > 5)
		{
			numberOfItems = 6;
		}

		int cardMargin = context.getResources().getDimensionPixelSize(R.dimen
				                                                                .card_view_margin_outer) * 2;
		int cardItemsSize = context.getResources().getDimensionPixelSize(R.dimen
				                                                                   .carousel_item_size) *
				numberOfItems;
		int scrVw = UiUtils.getScreenWidth(context) - cardMargin - cardItemsSize;

		int innerPaddingDefault = scrVw / (numberOfItems * 2);
		int innerPaddingMultiple = scrVw / (int) (numberOfItems * 1.5);

		if (numberOfItems > 5)
		{
			return innerPaddingMultiple;
		}
		else
		{
			return innerPaddingDefault;
		}
	}

	/**
	 * Sets the flag, then clears the view and reruns init so that the contact item is rebuilt with
	 * the edit icon. carouselItems becomes a new list, so a list obtained earlier from
	 * getCarouselItemList no longer matches the views.
	 */
	public void changeContactToEdit()
	{
		isContactSaved = true;
		removeAllViews();
		init();
	}

	public interface CarousellItemClickListener
	{
		void onCallClick();

		void onQuickSmsClick();

		void onSaveContactClick();

		void onEditContactClick();

		void onMessageClick();

		void onSettingsClick();

		void onBlockClick(View v);

		void onShareClick();

		void onRemindClick();
	}

	/**
	 * Returns the field itself, which init replaces on each rebuild.
	 */
	public ArrayList<CarouselItem> getCarouselItemList()
	{
		return carouselItems;
	}
}
