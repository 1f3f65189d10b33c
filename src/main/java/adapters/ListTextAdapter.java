package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixvono.ash3arelshaf3ey.R;

/**
 * One row per poem name, in the order of ash3ar_names, so a row's position is the poem index.
 */
public class ListTextAdapter extends ArrayAdapter<String> {

	/**
	 * The rows are a fixed-size array, so this adapter's add and remove throw.
	 */
	public ListTextAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1,
				context.getResources().getStringArray(R.array.ash3ar_names));
	}
}
