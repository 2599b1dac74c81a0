/*
 * Drives the video list screen end to end under Robolectric against a local list server. It covers
 * loading, an empty category, paging by drag gestures, opening the player, the login check before
 * recording, and the cache fallback when the server is gone. The helpers open the screen through
 * DougouActivity, poll until background HTTP callbacks have run on the main looper, and simulate
 * drags.
 */
package com.priritor.special.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.*;
import android.widget.VideoView;

import com.priritor.special.activity.*;
import com.smhanyunyue.R;
import com.zhongsou.priritor.utils.*;

import config.*;

import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import server.*;

@RunWith(RobolectricTestRunner.class)
public class DougouSubFragmentTest {
	// sleeps step past the 5-minute cache and 200 ms throttle
	static void start() throws Exception {
		SystemClock.sleep(300000);
		// Each call starts a new server on a free port and points the app at it.
		AppConfig.SERVER_URL = new DougouListServer().url;
	}

	static DougouSubFragment open(String cid) throws Exception {
		// The cid extra reaches the fragment as its arguments through DougouActivity.
		DougouSubFragment f = (DougouSubFragment) Robolectric.buildActivity(DougouActivity.class, new Intent().putExtra("cid", cid)).setup()
				.get().getFragmentManager().findFragmentById(android.R.id.content);
		await(() -> f.gridView.getCount() > 0 || f.noDataView.isShown());
		return f;
	}

	static void await(BooleanSupplier done) throws Exception {
		// Polls up to 500 times with 20 ms real sleeps, about 10 s in all, and idles the main
		// looper each time so callbacks posted from the request thread can run.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	static void pull(DougouSubFragment f, int distance, int count) throws Exception {
		SystemClock.sleep(200);
		// down, move, up
		for (int action : new int[] {0, 2, 1}) {
			// Actions 0, 2 and 1 are down, move and up. The press is at y 300 and the release at
			// 300 plus distance, so -200 triggers a pull-up and 200 a pull-down.
			f.pullToRefreshGridView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == 0 ? 300 : 300 + distance, 0));
		}
		await(() -> f.gridView.getCount() == count);
	}

	@Test
	public void listPlayAndPublish() throws Exception {
		start();
		// no view yet
		new DougouSubFragment().setUserVisibleHint(true);
		// Category 7 is expected to have no videos, so the empty view shows and the loading view
		// stays hidden.
		DougouSubFragment none = open("7");
		none.setUserVisibleHint(true);
		assertFalse(none.getView().findViewById(R.id.ll_data_loading).isShown());
		assertTrue(none.noDataView.isShown());
		DougouSubFragment f = open("0");
		assertEquals(10, f.gridView.getCount());
		// A pull-up loads page 2, which should bring the count to 12; a pull-down reloads page 1
		// and brings it back to 10.
		pull(f, -200, 12);
		pull(f, 200, 10);
		pull(f, -200, 12);
		// Becoming visible again is expected to reload only the first page.
		f.setUserVisibleHint(true);
		assertEquals(10, f.gridView.getCount());

		// Clicking position 1 should start the player with the list and that index, and the video
		// at that index should play.
		f.gridView.performItemClick(null, 1, 1);
		Intent play = shadowOf(f.getActivity()).getNextStartedActivity();
		VideoView video = (VideoView) shadowOf(Robolectric.buildActivity(DougouPlayerActivity.class, play).setup().get()).getContentView();
		assertEquals(f.dataList.get(1).getVideoUrl(), shadowOf(video).getVideoPath());
		assertTrue(video.isPlaying());

		View publish = f.getView().findViewById(R.id.duanshipin_pub);
		publish.performClick();
		// With no stored user id, the publish button opens login instead of recording.
		assertTrue(shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
		UserManager.getInstance().setUserId("u1");
		// Two quick clicks should produce just one recording start, so only one toast.
		publish.performClick();
		publish.performClick();
		assertEquals("Recording starts for u1", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());

		// no server there
		AppConfig.SERVER_URL = "http://localhost:1/";
		// Writing here works only because earlier fragments already ran SharedPrefsUtil.init. With
		// no server reachable, the cached list is expected to be shown.
		SharedPrefsUtil.putString("M_CID_RESPONSE", "[{id:a}]");
		assertEquals(1, open("0").gridView.getCount());
		// Once the cache is five minutes old, the screen is expected to show no data instead.
		SystemClock.sleep(5 * 60 * 1000);
		DougouSubFragment late = open("0");
		assertTrue(late.noDataView.isShown());
		start();
		// Tapping the empty view retries the load against the server that was just started.
		late.noDataView.performClick();
		await(() -> late.gridView.getCount() == 10);
	}
}
