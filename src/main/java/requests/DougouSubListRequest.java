/*
 * A list request whose URL asks the server for one page of a category's videos.
 */
package requests;

import com.zhongsou.priritor.fragment.BaseFragment;

import config.AppConfig;
import http.HttpRequest;

public class DougouSubListRequest extends HttpRequest {
	public DougouSubListRequest(int requestCode, BaseFragment listener) {
		super(listener);
	}

	public void setParams(String cid, int page) {
		// setParams alone sets url, so it must run before enqueueing. Example: cid 0 and page 2
		// give the base URL followed by dougou/list?cid=0&page=2.
		url = AppConfig.SERVER_URL + "dougou/list?cid=" + cid + "&page=" + page;
	}
}
