package com.aliyun.svideo.sdk.external.struct.common;

// Recorder SDK stand-in.
public enum VideoQuality { HD }
