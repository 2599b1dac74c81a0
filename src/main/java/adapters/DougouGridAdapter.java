/*
 * Feeds video entries to a grid as one-line text rows, each showing the entry's toString, which is
 * its title.
 */
package adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.priritor.special.models.DougouSubListInfo;

import java.util.List;

public class DougouGridAdapter extends ArrayAdapter<DougouSubListInfo> {
	public DougouGridAdapter(Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	/**
	 * Replaces the contents instead of appending to them, so each call shows exactly the given
	 * list.
	 */
	public void setData(List<DougouSubListInfo> data) {
		clear();
		addAll(data);
	}
}
