package com.aliyun.apsaravideo.recorder;

import android.content.Context;
import android.widget.Toast;

import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;

// Recorder SDK and camera stand-in.
public class AliyunVideoRecorder {
	/**
	 * Only shows a toast; unlike the SDK recorder, it opens no camera.
	 */
	public static void startRecord(Context context, AliyunSnapVideoParam param, String userId, String uploadUrl) {
		Toast.makeText(context, "Recording starts for " + userId, Toast.LENGTH_SHORT).show();
	}
}
