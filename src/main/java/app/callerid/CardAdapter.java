/*
 * Binds a list of CardListItem objects into CardView rows of a RecyclerView. Each item's type
 * serves as both view type and item id; onCreateViewHolder inflates one layout for type 330 and a
 * generic layout for every other type. CardViewHolder caches the child views and applies theme
 * colors once. onBindViewHolder either swaps in an item's ready-made view for the listed types or
 * fills the header, body, image, banner and rating slots, hiding any slot with no data. It then
 * adjusts margins and records the bound CardView by position. An exception while binding is caught
 * and logged with the last stored card type. Holders read the activity from a static field, so an
 * adapter must be built before any holder.
 */
package app.callerid;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calldorado.android.R;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.CallerIdActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CardAdapter extends RecyclerView.Adapter
{
    private ArrayList<CardListItem> cards;
    /**
     * Static so the nested static CardViewHolder can read theme colors from it; it holds whichever
     * activity built the latest adapter.
     */
    private static Activity activity;
    private int lastPosition = -1;
    /**
     * Maps an adapter position to the CardView last bound there; rebinding a position overwrites
     * its entry, and no entry is ever removed here.
     */
    private Map<Integer, CardView> cardViewsByPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder InHolder, int position)
    {
        CardViewHolder holder = (CardViewHolder) InHolder;
		try{
			final CardListItem item = cards.get(position);
			// These types carry a ready-made view that replaces the card's contents (500: the native
			// ad's). The type is saved to prefs so the catch block can log the last type bound.
			if ((item.getType() == 410) || (item.getType() == 420) || (item.getType() == 400)
				|| (item.getType() == 350) || (item.getType() == 480) || (item.getType() == 500))
			{
				activity.getSharedPreferences("calldorado", Context.MODE_PRIVATE).edit()
					.putInt("cardType", item.getType()).apply();
				DebugLog.debug("CardRecyclerAdapter", "cardView at position: " + position
					+ " not null type = " + item.getType());

					// With no view, the card keeps the children from its previous binding, since
					// removeAllViews runs only when a view is present.
					if (item.getView() != null)
					{
						holder.cardView.removeAllViews();
						// A view can have only one parent, so it is detached from the card it last
						// appeared in; addView would throw otherwise.
						if (item.getView().getParent() instanceof ViewGroup)
						{
							((ViewGroup) item.getView().getParent()).removeView(item.getView());
						}
						holder.cardView.addView(item.getView());
					}

			}
			else
			{
				// Blank titles hide the header entirely, so a recycled holder does not keep
				// showing an earlier card's title.
				if (item.getTitle() == null || item.getTitle().isEmpty())
				{
					holder.headerText.setVisibility(View.GONE);
				}
				else
				{
					holder.headerText.setVisibility(View.VISIBLE);
					holder.headerText.setText(item.getTitle());
				}

				if (item.getBodyText() == null || item.getBodyText().isEmpty())
				{
					holder.bodyText.setVisibility(View.GONE);
				}
				else
				{
					holder.bodyText.setVisibility(View.VISIBLE);
					holder.bodyText.setText(item.getBodyText());
				}

				if (item.getIconContainer() != null)
				{
					DebugLog.debug("CardRecyclerAdapter", "iconLarge at position: " + position
						+ " not null type = " + item.getType());
					holder.largeImageContainer.setVisibility(View.VISIBLE);
					holder.largeImageContainer.removeAllViews();
					holder.largeImageContainer.addView(item.getIconContainer());
				}
				else
				{
					holder.largeImageContainer.setVisibility(View.GONE);
				}




				if (item.getBannerLayout() != null)
				{
					DebugLog.debug("CardRecyclerAdapter", "iconSmall at position: " + position
						+ " not null type = " + item.getType());

					// Cleared first because holders are recycled; otherwise a card without a
					// listener would keep an earlier card's click handler.
					holder.smallImageContainer.setOnClickListener(null);
					// The banner slot is clickable only for SMALL_ICON display; CARD display makes
					// the whole card clickable further down instead.
					if (item.getListener() != null
						&& item.getDisplayType() == CardListItem.CardDisplayType.SMALL_ICON)
					{
						holder.smallImageContainer.setOnClickListener(new View.OnClickListener()
						{

							@Override
							public void onClick(View view)
							{
								item.getListener().onItemAction(item);
							}
						});
					}
					holder.smallImageContainer.setVisibility(View.VISIBLE);
					holder.smallImageContainer.removeAllViews();
					holder.smallImageContainer.addView(item.getBannerLayout());
				}
				else
				{
					holder.smallImageContainer.setVisibility(View.GONE);
				}


				if (item.getContentLayout() == null)
				{
					holder.ratingContainer.setVisibility(View.GONE);
				}
				else
				{
					holder.ratingContainer.setVisibility(View.VISIBLE);
					holder.ratingContainer.removeAllViews();
					holder.ratingContainer.addView(item.getContentLayout());
				}
				holder.textContainer.setGravity(Gravity.CENTER_VERTICAL);

				// The card's view id becomes its adapter position.
				holder.cardView.setId(position);
				holder.cardView.setOnClickListener(null);
				if (item.getListener() != null
					&& item.getDisplayType() == CardListItem.CardDisplayType.CARD)
				{
					holder.cardView.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							item.getListener().onItemAction(item);
						}
					});
				}

			}

			// Only the last card gets the outer margin on all four sides; other cards keep the
			// layout's own margins.
			ViewGroup.MarginLayoutParams lp =
				(ViewGroup.MarginLayoutParams) holder.cardView.getLayoutParams();
			// The first bind saves the layout's own margins before any change, so later binds can
			// restore them. For example, a holder bound at the last position gets outer margins,
			// and when it is rebound at position 0 it gets the saved values back.
			if (holder.defaultMargins == null)
			{
				holder.defaultMargins =
					new int[] {lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin};
			}
			if (position == (cards.size() - 1))
			{
				int margin =
                    activity.getResources().getDimensionPixelSize(R.dimen.card_view_margin_outer);
				lp.setMargins(margin, margin, margin, margin);
			}
			else
			{
				lp.setMargins(holder.defaultMargins[0], holder.defaultMargins[1],
					holder.defaultMargins[2], holder.defaultMargins[3]);
			}
			// Makes the changed margins take effect on a view that may already be laid out.
			holder.cardView.requestLayout();

			DebugLog.debug("CardRecyclerAdapter",
				"Saving in map..  position = " + position + ",      cardHolderMap.size() = "
					+ cardViewsByPosition.size());
			cardViewsByPosition.put(position, holder.cardView);
		}
		catch (Exception e){
			e.printStackTrace();
			DebugLog.error("CardRecyclerAdapter","cardType "+activity.getSharedPreferences("calldorado", Context.MODE_PRIVATE).getInt("cardType",0));
		}
    }

    /**
     * Keeps a reference to data rather than a copy, so later changes to that list show here. Also
     * replaces the static activity that every holder reads.
     */
    public CardAdapter(CallerIdActivity fpActivity, ArrayList data)
    {
        super();
        DebugLog.debug("CardRecyclerAdapter", "RecyclerAdapter constructor cards.size = "+data.size());
        cards = data;
        activity = fpActivity;
        cardViewsByPosition = new HashMap<>();

        lastPosition = 0;
    }

    /* Returns the card type as item id */
    @Override
    public long getItemId(int position) {
        // Ids equal the card type, so two cards of the same type share an id.
        return cards.get(position).getType();
    }

    @Override
    public int getItemViewType(int position)
    {
        return cards.get(position).getType();
    }

    @Override
    public int getItemCount()
    {
        return cards.size();

    }

    /**
     * Only swaps the list; the caller still has to notify the adapter for the RecyclerView to
     * redraw.
     */
    public void setCards(ArrayList<CardListItem> mcards)
    {
       cards = mcards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        int layoutId;
        // The cast to CardView in the return means both layouts must have a CardView as their
        // root.
        if (i == 330) {
            layoutId = R.layout.card_list_item_reengagement;
        } else {
            layoutId = R.layout.card_generic_list_item;
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);

        return new CardViewHolder((CardView) view);
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder
    {
        private CardView cardView;
        private TextView headerText;
        private TextView bodyText;
        private FrameLayout largeImageContainer;
        private FrameLayout smallImageContainer;
        private FrameLayout ratingContainer;
        private LinearLayout textContainer;
        /**
         * Left, top, right and bottom margins saved on the first bind; null until then.
         */
        private int[] defaultMargins;

        public CardViewHolder(CardView cardView)
        {
            super(cardView);
            this.cardView = cardView;
            this.headerText = cardView.findViewById(R.id.card_listitem_tvheader);
            this.bodyText = cardView.findViewById(R.id.card_listitem_tvbody);
            this.largeImageContainer = cardView.findViewById(R.id.card_listitem_imagelarge);
            this.smallImageContainer = cardView.findViewById(R.id.card_listitem_imagesmall);
            this.ratingContainer = cardView.findViewById(R.id.card_listitem_ratinglayout);
            this.textContainer = cardView.findViewById(R.id.card_listitem_textlayout);
            // Colors are applied once per holder at creation, not on each bind.
            this.cardView.setCardBackgroundColor(XMLAttributes.getInstance(activity).getCardBackgroundColor());

            headerText.setTextColor(XMLAttributes.getInstance(activity).getCardHeaderTextColor());
            bodyText.setTextColor(XMLAttributes.getInstance(activity).getCardBodyTextColor());
        }

        public CardView getCardView() {
            return cardView;
        }
    }

}
