package com.aliyun.svideo.sdk.external.struct.encoder;

// Recorder SDK stand-in.
public enum VideoCodecs { H264_SOFT_OPENH264 }
