/*
 * Manual entry point: it loads the category given by the cid system property, or 0, and prints the
 * titles or No videos.
 */
package com.priritor.special.fragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		DougouSubFragmentTest.start();
		DougouSubFragment f = DougouSubFragmentTest.open(System.getProperty("cid", "0"));
		System.out.println(f.noDataView.isShown() ? "No videos" : f.dataList);
	}
}
