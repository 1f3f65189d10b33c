/*
 * First tab: lists every poem name, and a tap opens the detail screen with the tapped row's index.
 */
package fragments;

import adapters.ListTextAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvono.ash3arelshaf3ey.R;
import com.ixvono.ash3arelshaf3ey.Sh3erDetailActivity;

public class ListAsh3arFragment extends Fragment implements AdapterView.OnItemClickListener {
	private ListView listAsh3arNames;
	String[] ash3arNames;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ash3arNames = getActivity().getResources().getStringArray(R.array.ash3ar_names);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentLayoutView = inflater.inflate(R.layout.list_ash3ar_fragment, container, false);
		listAsh3arNames = (ListView) fragmentLayoutView.findViewById(R.id.ash3arList);
		listAsh3arNames.setAdapter(new ListTextAdapter(getActivity()));
		listAsh3arNames.setOnItemClickListener(this);
		return fragmentLayoutView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position is used directly as the index into the poem arrays, so the list rows
		// must keep the arrays' order; passing false for "fromfavourite" lets the detail screen
		// offer to add the poem.
		startActivity(new Intent(getActivity(), Sh3erDetailActivity.class).putExtra("position", position).putExtra("fromfavourite", false));
	}

}
