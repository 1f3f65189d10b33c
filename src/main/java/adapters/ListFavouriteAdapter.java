package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixvono.ash3arelshaf3ey.R;

import java.util.List;

import utilities.FavouriteTemplate;

/**
 * One row per favourite, showing its poem's name. It reads the very list it is given, so an entry
 * that the caller removes leaves the list with it.
 */
public class ListFavouriteAdapter extends ArrayAdapter<FavouriteTemplate> {
	private final String[] ash3arNames;

	public ListFavouriteAdapter(Context context, List<FavouriteTemplate> listFavourite) {
		super(context, android.R.layout.simple_list_item_1, listFavourite);
		ash3arNames = context.getResources().getStringArray(R.array.ash3ar_names);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// simple_list_item_1's root is a TextView, so this cast holds.
		TextView row = (TextView) super.getView(position, convertView, parent);
		// The favourite's stored poem index picks the name, not the row position; an index outside
		// ash3ar_names throws.
		row.setText(ash3arNames[getItem(position).position]);
		return row;
	}
}
