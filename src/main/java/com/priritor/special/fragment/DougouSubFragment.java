/*
 * Shows a paged, pull-to-refresh grid of DougouSubListInfo items for the category passed as the
 * "cid" argument. It also has a button that starts the video recorder, and tapping an item opens
 * DougouPlayerActivity with the loaded list. requestData enqueues a DougouSubListRequest; the
 * reply reaches onHttpResponse and then handleResponse, which parses the JSON, merges it into
 * dataList without duplicate ids and hands the list to the adapter. pageIndex, hasMore and
 * dataList are shared by all these paths. For cid "0" the first page is cached in shared
 * preferences and reused for five minutes.
 */
package com.priritor.special.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aliyun.apsaravideo.recorder.AliyunVideoRecorder;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smhanyunyue.R;
import com.priritor.platform.utils.LoginJumpUtil;
import com.priritor.special.activity.DougouPlayerActivity;
import com.priritor.special.models.DougouSubListInfo;
import com.zhongsou.priritor.fragment.BaseFragment;
import com.zhongsou.priritor.net.HttpJsonResponse;
import com.zhongsou.priritor.ui.LoadingViewHelper;
import com.zhongsou.priritor.ui.pulltorefresh.HeaderGridView;
import com.zhongsou.priritor.ui.pulltorefresh.PullToRefreshBase;
import com.zhongsou.priritor.ui.pulltorefresh.PullToRefreshHeaderViewGridView;
import com.zhongsou.priritor.utils.ClickUtil;
import com.zhongsou.priritor.utils.LoginUtil;
import com.zhongsou.priritor.utils.SharedPrefsUtil;
import com.zhongsou.priritor.utils.StringUtil;
import com.zhongsou.priritor.utils.UserManager;
import com.zhongsou.priritor.utils.VideoFilterUtil;

import config.AppConfig;

import adapters.DougouGridAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import http.HttpRequest;
import http.RequestQueueManager;
import requests.DougouSubListRequest;

public class DougouSubFragment extends BaseFragment{
	PullToRefreshHeaderViewGridView pullToRefreshGridView;
	HeaderGridView gridView;
	DougouGridAdapter adapter;
	/**
	 * Single backing list given to the adapter and to the player; entries stay unique by getId
	 * because every insert goes through mergeBeans.
	 */
	ArrayList<DougouSubListInfo> dataList = new ArrayList<DougouSubListInfo>();
	String cid;
	/**
	 * Next page to request; reset to 1 by pull-down and on becoming visible, and advanced in
	 * handleResponse only when a response holds 10 items.
	 */
	int pageIndex =1;//页数
	/**
	 * Set false once a page returns fewer than 10 items, which stops requestData from fetching
	 * unless cid is "0".
	 */
	private boolean hasMore;
	LinearLayout noDataView;
	Handler handler;
	/**
	 * Time of the last accepted request, used by isRequestTooFrequent to refuse calls under 200 ms
	 * apart.
	 */
	private long lastRequestTime = 0L;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dougou_sub, container,false);
		loadingHelper = new LoadingViewHelper(getActivity(), view.findViewById(R.id.ll_data_loading));
		loadingHelper.setRefreshClickListener(new LoadingViewHelper.RefreshClickListener() {
			@Override
			public void clickRefresh() {
				requestData();
			}
		});
		noDataView = view.findViewById(R.id.ll_no_data);
		noDataView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// handler is assigned further down in onCreateView, so it exists before any click
				// can arrive; the zero delay runs the retry on a later main-loop pass.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						noDataView.setVisibility(View.GONE);
						requestData();
					}
				}, 0);
			}
		});
		handler = new Handler(Looper.getMainLooper());
		pullToRefreshGridView = view.findViewById(R.id.recyclerview);
		gridView = pullToRefreshGridView.getRefreshableView();
		pullToRefreshGridView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new DougouGridAdapter(getContext());
		pullToRefreshGridView.setAdapter(adapter);
		
		pullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<HeaderGridView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {
				if (adapter != null) {
					pageIndex = 1;
					requestData();
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<HeaderGridView> refreshView) {

				if (adapter != null) {
					// With nothing loaded there is no next page to fetch, so only the footer
					// spinner is stopped.
					if (dataList == null || dataList.size() == 0) {
						refreshView.onRefreshComplete();
					} else {
						requestData();
					}
				}
			}
		});
		
		ImageView pubImg = view.findViewById(R.id.duanshipin_pub);
		pubImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!LoginUtil.isLoggedIn()) {
					LoginJumpUtil.jumpToLogin(getContext(), true);
				} else {
					// Recordings are limited to between 1 and 60 seconds; the remaining values are
					// passed straight to the recorder SDK.
					AliyunSnapVideoParam recordParam = new AliyunSnapVideoParam.Builder()
							.setResolutionMode(3)
							.setRatioMode(2)
							.setRecordMode(2)
							.setFilterList(VideoFilterUtil.getFilterList(getContext()))
							.setBeautyLevel(80)
							.setBeautyStatus(true)
							.setCameraType(CameraType.FRONT)
							.setFlashType(FlashType.ON)
							.setNeedClip(true)
							.setMaxDuration(60 * 1000)
							.setMinDuration(1000)
							.setVideoQuality(VideoQuality.HD)
							.setGop(5)
							.setVideoCodec(VideoCodecs.H264_SOFT_OPENH264)
							.setFrameRate(25)
							.setCropMode(VideoDisplayMode.FILL)
							.setSortMode(0).build();

					// Keeps a rapid double tap from launching the recorder twice.
					if (!ClickUtil.isFastDoubleClick()) {
						AliyunVideoRecorder.startRecord(getContext(), recordParam, UserManager.getInstance().getUserId(), AppConfig.getRecordParam());
					}
				}
			}
		});
		pullToRefreshGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				Intent intent = new Intent(context, DougouPlayerActivity.class);
				intent.putExtra("cid", cid);
				intent.putExtra("dougouinfo", dataList);
				intent.putExtra("page_index", pageIndex);
				// The player gets the whole list plus cid and the current pageIndex so it can keep
				// paging; hasMore is always sent as true, whatever the field holds.
				intent.putExtra("hasMore", true);
				intent.putExtra("play_position", position);
				context.startActivity(intent);
			}
		});
		loadInitialData();
		return view;
	}

	private void loadInitialData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Without arguments cid stays null, so every "0".equals check fails and no caching
			// applies.
			cid = bundle.getString("cid", "0");
		}
		SharedPrefsUtil.getInstance();
		//默认缓存时间为5分钟
		if ("0".equals(cid) && System.currentTimeMillis()-SharedPrefsUtil.getLong("M_CID_TIME", 0L) < 5 * 60 * 1000) {
			handleResponse(SharedPrefsUtil.getString("M_CID_RESPONSE", ""));
		} else {
			requestData();
		}
	}

	void requestData(){
		// Starting again at page 1 reopens paging even after an earlier short page cleared
		// hasMore.
		if(pageIndex == 1)
			hasMore = true;
		if(hasMore || "0".equals(cid)){
			if (isRequestTooFrequent()) {
				// A refused call must still end the pull animation, or the view would stay in its
				// refreshing state.
				pullToRefreshGridView.onRefreshComplete();
			} else {
				if(loadingHelper != null && !loadingHelper.isLoading && pageIndex == 1){
					loadingHelper.showLoading();
				}
				DougouSubListRequest request = new DougouSubListRequest(100002, this);
				request.setParams(cid, this.pageIndex);
				RequestQueueManager.getInstance().enqueue(request);
			}
		} else {
			pullToRefreshGridView.onRefreshComplete();
		}
	}
	
	/**
	 * A gap of zero or less (same millisecond or clock moved back) is allowed and resets the
	 * timestamp.
	 */
	private synchronized boolean isRequestTooFrequent() {
		long currentRequestTime = System.currentTimeMillis();

		long timeInterval = currentRequestTime - lastRequestTime;
		// Example: calls at t=1000 and t=1150 give a gap of 150, so the second is refused and the
		// timestamp is not updated; a call at t=1250 is then measured against 1000 and passes.
		if (0 < timeInterval && timeInterval < 200) {
			return true;
		} else {
			lastRequestTime = currentRequestTime;
			return false;
		}
	}
	
	/**
	 * Adds beans to dataList, skipping any id already present, including repeats within beans.
	 * With type 0 it walks beans from the end and inserts each at index 0, so old [C] plus [A,B]
	 * becomes [A,B,C]; any other type appends in order.
	 */
	private void mergeBeans(List<DougouSubListInfo> beans, int type) {
		HashMap<String, String> ids = new HashMap<String, String>();
		if (dataList != null && dataList.size() > 0) {
			for (DougouSubListInfo info : dataList) {
				ids.put(info.getId(), info.getId());
			}
		}
		if (type == 0) {
			for (int i = beans.size()-1; i >= 0; i--){
				DougouSubListInfo info = beans.get(i);
				if (!ids.containsKey(info.getId())) {
					ids.put(info.getId(), info.getId());
					dataList.add(0, info);
				}
			}
		} else {
			for (DougouSubListInfo info : beans) {
				if (!ids.containsKey(info.getId())) {
					ids.put(info.getId(), info.getId());
					dataList.add(info);
				}
			}
		}
	}

	@Override
	public void onHttpResponse(HttpRequest request) {
		super.onHttpResponse(request);
		pullToRefreshGridView.onRefreshComplete();
		// Only a first-page response for cid "0" refreshes the cache timestamp; handleResponse
		// stores the body itself.
		if (pageIndex == 1 && "0".equals(cid)) {
			SharedPrefsUtil.getInstance();
			SharedPrefsUtil.putLong("M_CID_TIME", System.currentTimeMillis());
		}
		HttpJsonResponse response = (HttpJsonResponse) request.getResponse();
		handleResponse(response.getBody());
	}

	private void handleResponse(Object obj) {
		try {
			SharedPrefsUtil.getInstance();
			if (loadingHelper != null) {
				loadingHelper.hideLoading();
			}
			// A null or empty body is treated as an empty JSON array, so parsing gives an empty
			// list instead of failing.
			if (StringUtil.isEmpty(obj) || String.valueOf(obj).length() <= 0) {
				obj = "[]";
			}
			List<DougouSubListInfo> beans = new Gson()
					.fromJson(String.valueOf(obj), new TypeToken<List<DougouSubListInfo>>() {
				}.getType());
			if (pageIndex == 1) {
				// A full first page of 10 replaces the list. A shorter page is put in front of
				// what is loaded, and for cid "0" the cached items are appended after it.
				if (beans.size() == 10) {
					dataList.clear();
					mergeBeans(beans, 1);
				} else {
					mergeBeans(beans, 0);
					String response = SharedPrefsUtil.getString("M_CID_RESPONSE", "");
					if (!StringUtil.isEmpty(response) && response.length() > 4 && "0".equals(cid)) {
						List<DougouSubListInfo> oldBeans = new Gson()
								.fromJson(response, new TypeToken<List<DougouSubListInfo>>() {
						}.getType());
						mergeBeans(oldBeans, 1);
					}
				}
				// Caches at most the first 10 items of the merged list as JSON for loadInitialData
				// to reuse.
				if ("0".equals(cid)) {
					List<DougouSubListInfo> tempList = new ArrayList<DougouSubListInfo>();
					if (dataList.size() > 10) {
						for (int i = 0; i < 10; i++) {
							tempList.add(dataList.get(i));
						}
					} else {
						tempList.addAll(dataList);
					}
					String cache = SharedPrefsUtil.toJson(tempList);
					SharedPrefsUtil.putString("M_CID_RESPONSE", cache);
				}
			} else {
				mergeBeans(beans, 1);
			}
			// Ten items count as a full page. For example, 10 returned moves pageIndex from 1 to
			// 2, while 7 leaves it unchanged and stops paging; cid "0" keeps hasMore true anyway.
			if (beans.size() < 10) {
				hasMore = false;
			} else {
				hasMore = true;
				pageIndex++;
			}
			if ("0".equals(cid)) {
				hasMore = true;
			}
			if(dataList.size() == 0){
				noDataView.setVisibility(View.VISIBLE);
			}else{
				noDataView.setVisibility(View.GONE);
			}
			if (loadingHelper != null) {
				loadingHelper.hideLoading();
			}
			adapter.setData(dataList);
		} catch (Exception e) {
			e.printStackTrace();
			onHttpError(null);
		}
	}
	
	@Override
	public void onHttpError(HttpRequest request) {
		super.onHttpError(request);
		pullToRefreshGridView.onRefreshComplete();
		if (loadingHelper != null) {
			loadingHelper.hideLoading();
		}
		// The empty view appears only when nothing is loaded, so a failed later page leaves the
		// items already loaded on screen.
		if(dataList.size() == 0){
			noDataView.setVisibility(View.VISIBLE);
		}else{
			noDataView.setVisibility(View.GONE);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the fragment becomes visible after its view exists, paging restarts at page 1
		// and the cache check runs again.
		if(getUserVisibleHint() && getView() != null){
			pageIndex = 1;
			loadInitialData();
		}
	}
	
}
