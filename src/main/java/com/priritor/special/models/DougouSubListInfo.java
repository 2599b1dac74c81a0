/*
 * One video entry. It is serializable so a whole list can travel in an intent extra, and its title
 * is what grid rows display.
 */
package com.priritor.special.models;

import java.io.Serializable;

public class DougouSubListInfo implements Serializable {
	private String id;
	private String title;
	private String videoUrl;

	public String getId() {
		return id;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	@Override
	public String toString() {
		return title;
	}
}
