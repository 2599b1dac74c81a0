/*
 * Fetches a URL off the main thread and reports back on it. A subclass sets url before the request
 * is enqueued. run issues a GET and keeps the body only for status 200, then posts to the main
 * looper. There the owning fragment gets onHttpResponse if a body was read, or onHttpError
 * otherwise, and it can read the body through getResponse.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import com.zhongsou.priritor.fragment.BaseFragment;
import com.zhongsou.priritor.net.HttpJsonResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest implements Runnable {
	protected String url;
	private final BaseFragment listener;
	private HttpJsonResponse response;

	public HttpRequest(BaseFragment listener) {
		this.listener = listener;
	}

	/**
	 * Holds an HttpJsonResponse after a 200 reply, and null otherwise.
	 */
	public Object getResponse() {
		return response;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Any other status, such as 404, leaves response null and so reports an error; IO
			// failures reach the catch and end the same way.
			if (connection.getResponseCode() == 200) {
				response = new HttpJsonResponse(new String(connection.getInputStream().readAllBytes(), "UTF-8"));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Always posted, even after a failure, so the listener hears exactly once, on the main
		// thread where it may touch views.
		new Handler(Looper.getMainLooper()).post(() -> {
			if (response != null) {
				listener.onHttpResponse(this);
			} else {
				listener.onHttpError(this);
			}
		});
	}
}
