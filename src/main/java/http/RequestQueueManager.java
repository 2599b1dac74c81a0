/*
 * Runs enqueued requests one at a time, in order, on AsyncTask's shared serial executor, so a slow
 * request delays every later one.
 */
package http;

import android.os.AsyncTask;

public class RequestQueueManager {
	private static final RequestQueueManager instance = new RequestQueueManager();

	public static RequestQueueManager getInstance() {
		return instance;
	}

	public void enqueue(HttpRequest request) {
		AsyncTask.SERIAL_EXECUTOR.execute(request);
	}
}
