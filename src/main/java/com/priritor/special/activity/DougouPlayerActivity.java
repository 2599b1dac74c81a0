/*
 * Plays one video full screen. The intent carries the whole serialized list under dougouinfo and
 * the chosen index under play_position, which defaults to 0.
 */
package com.priritor.special.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import com.priritor.special.models.DougouSubListInfo;

import java.util.List;

public class DougouPlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Expects the dougouinfo extra to be present and to hold a list of entries; the index must
		// fall inside that list.
		List<DougouSubListInfo> list = (List<DougouSubListInfo>) getIntent().getSerializableExtra("dougouinfo");
		VideoView videoView = new VideoView(this);
		videoView.setVideoPath(list.get(getIntent().getIntExtra("play_position", 0)).getVideoUrl());
		setContentView(videoView);
		videoView.start();
	}
}
