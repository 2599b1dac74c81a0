/*
 * Holds a reply body as text; HttpRequest fills it with the UTF-8 body of a 200 reply.
 */
package com.zhongsou.priritor.net;

public class HttpJsonResponse {
	private final String body;

	public HttpJsonResponse(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}
}
