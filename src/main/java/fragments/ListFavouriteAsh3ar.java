/*
 * Second tab: shows stored favourites, reloading them from the database on each resume so poems
 * added on the detail screen appear when the user returns. Tapping a row opens the detail screen
 * with the row's stored poem index and "fromfavourite" set to true. Long-pressing a row opens a
 * one-item context menu that deletes that row by its _id, then drops it from the in-memory list.
 * The list field is shared by the click and context-menu handlers, and its indices match the list
 * view rows because the adapter is built from it.
 */
package fragments;

import adapters.ListFavouriteAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvono.ash3arelshaf3ey.R;
import com.ixvono.ash3arelshaf3ey.Sh3erDetailActivity;

import databaseOperations.DatabaseHelper;

import java.util.List;

import utilities.AppUtilities;
import utilities.FavouriteTemplate;

public class ListFavouriteAsh3ar extends Fragment implements
		AdapterView.OnItemClickListener {
	ListView listFavouriteAsh3ar;
	List<FavouriteTemplate> listFavourite = null;
	private int listItemPosition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentLayoutView = inflater.inflate(
				R.layout.list_favourite_ash3ar, container, false);
		listFavouriteAsh3ar = (ListView) fragmentLayoutView
				.findViewById(R.id.favouriteAsh3arList);
		listFavouriteAsh3ar.setOnItemClickListener(this);
		return fragmentLayoutView;
	}

	@Override
	public void onResume() {
		super.onResume();
		DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());
		// Re-reading on every resume keeps the tab in step with inserts made while the detail
		// screen was on top.
		listFavourite = databaseHelper.getAllAsh3ar();
		if (listFavourite != null) {
			listFavouriteAsh3ar.setAdapter(new ListFavouriteAdapter(
					getActivity(), listFavourite));
			registerForContextMenu(listFavouriteAsh3ar);
		} else {
			// A null result means no favourites remain, so the adapter is cleared and no stale
			// rows stay visible; the context menu is only registered while rows exist.
			listFavouriteAsh3ar.setAdapter(null);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("حذف من المفضله!");
		// The item id is the list view's id, and the title "حذف" is what onContextItemSelected
		// uses to recognise this item.
		menu.add(0, v.getId(), 0, "حذف");
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getTitle() == "حذف") {
			// Use the long-pressed row rather than the last tapped one
			if (item.getMenuInfo() instanceof AdapterView.AdapterContextMenuInfo) {
				// Takes the long-pressed row from the menu info; if that info is not adapter info,
				// the position left by the last tap is used instead.
				listItemPosition = ((AdapterView.AdapterContextMenuInfo) item
						.getMenuInfo()).position;
			}
			DatabaseHelper databaseHelperObject = new DatabaseHelper(
					getActivity());
			boolean result;
			FavouriteTemplate favouriteTemplateObject = listFavourite
					.get(listItemPosition);
			result = databaseHelperObject
					.deleteSh3erFromFAvourite(favouriteTemplateObject.id);
			if (result) {
				// The in-memory entry is removed only after the database delete succeeds, then the
				// rows are redrawn without another query.
				listFavourite.remove(listItemPosition);
				listFavouriteAsh3ar.invalidateViews();
				AppUtilities.showToastMessage(getActivity(),
						R.string.deleted_successfully);
			} else {
				AppUtilities.showToastMessage(getActivity(),
						R.string.cannot_delete);
			}
		}
		// Returns true for every item, so context selections never reach other handlers.
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View clickedView,
			int position, long viewId) {
		listItemPosition = position;
		// Uses the stored poem index, not the row index: if row 0 holds position 7, poem 7 is
		// opened.
		int listFavouriteItemPosition = listFavourite.get(position).position;
		startActivity(new Intent(getActivity(), Sh3erDetailActivity.class)
				.putExtra("position", listFavouriteItemPosition).putExtra(
						"fromfavourite", true));
	}

}
