/*
 * Backs a list view with a Vector of cards, one row per card, each showing the card's toString, so
 * a face-down card reads "?". Row views are recycled through convertView, and only the text of the
 * name view is set again for each position.
 */
package lunar.highspeed.racing.blackjack;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Vector;

import lunar.highspeed.racing.R;

/**
 * One row per card of a hand. It reads the given vector itself, so a refilled hand shows after
 * notifyDataSetChanged.
 */
public class ItemListBaseAdapter extends BaseAdapter {
	private final Vector<Card> cards;
	private final LayoutInflater inflater;

	public ItemListBaseAdapter(Context context, Vector<Card> cards) {
		this.cards = cards;
		this.inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return cards.size();
	}

	public Object getItem(int position) {
		return cards.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids do not follow a card when the hand changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when no recycled view is passed in; attachToRoot is false
		// because the list adds the row itself.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.item_details_view_linear, parent, false);
		((TextView) convertView.findViewById(R.id.name)).setText(cards.get(position).toString());
		return convertView;
	}
}
