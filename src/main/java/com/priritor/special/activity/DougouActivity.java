/*
 * Hosts a single video-list fragment that fills the whole screen, and hands it the launching
 * intent's extras as its arguments.
 */
package com.priritor.special.activity;

import android.app.Activity;
import android.os.Bundle;

import com.priritor.special.fragment.DougouSubFragment;

public class DougouActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DougouSubFragment fragment = new DougouSubFragment();
		// An empty bundle is used when there are no extras, so the fragment always gets non-null
		// arguments.
		fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
		getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
	}
}
