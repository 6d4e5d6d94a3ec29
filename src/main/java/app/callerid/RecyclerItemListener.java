/*
 * Callback that receives the waterfall item holder clicked in a recycler list.
 */
package app.callerid;

import com.calldorado.android.ui.debugDialogItems.waterfall.RecyclerListAdapter;

public interface RecyclerItemListener
{

public void onItemClicked(final RecyclerListAdapter.WaterfallItemHolder i);

}
