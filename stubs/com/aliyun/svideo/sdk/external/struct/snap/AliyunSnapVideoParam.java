package com.aliyun.svideo.sdk.external.struct.snap;

// Recorder SDK stand-in.
public class AliyunSnapVideoParam {
	public static class Builder {
		public Builder setResolutionMode(int v) {return this;}
		public Builder setRatioMode(int v) {return this;}
		public Builder setRecordMode(int v) {return this;}
		public Builder setFilterList(String[] v) {return this;}
		public Builder setBeautyLevel(int v) {return this;}
		public Builder setBeautyStatus(boolean v) {return this;}
		public Builder setCameraType(Object v) {return this;}
		public Builder setFlashType(Object v) {return this;}
		public Builder setNeedClip(boolean v) {return this;}
		public Builder setMaxDuration(int v) {return this;}
		public Builder setMinDuration(int v) {return this;}
		public Builder setVideoQuality(Object v) {return this;}
		public Builder setGop(int v) {return this;}
		public Builder setVideoCodec(Object v) {return this;}
		public Builder setFrameRate(int v) {return this;}
		public Builder setCropMode(Object v) {return this;}
		public Builder setSortMode(int v) {return this;}

		/**
		 * Every setter ignores its value, so the param built here carries no settings, unlike the
		 * SDK builder, whose settings go into the param it builds.
		 */
		public AliyunSnapVideoParam build() {
			return new AliyunSnapVideoParam();
		}
	}
}
