package com.aliyun.svideo.sdk.external.struct.recorder;

// Recorder SDK stand-in.
public enum FlashType { ON }
