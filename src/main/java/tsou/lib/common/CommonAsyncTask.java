/*
 * Loads lists from the server on a TaskManager worker and delivers them on the main thread. Each
 * public task builds a ServersPort URL and passes it, with a bean class, to load. load fetches the
 * text, parses it with Gson into a list, classifies the outcome, and posts the listener call
 * through a main-looper Handler. The listener always receives a non-null list, which is empty on
 * failure.
 */
package tsou.lib.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import luki.base.AppException;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AddressBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.BlogBean;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.MyCommentsBean;
import tsou.lib.bean.NeedsBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.bean.OrderBean;
import tsou.lib.bean.ShareBean;
import tsou.lib.bean.ShowBean;
import tsou.lib.config.TypeConstant;
import tsou.lib.protocol.Protocol;
import tsou.lib.task.Task;
import tsou.lib.task.TaskManager;
import tsou.lib.util.HelpClass;
import tsou.lib.util.ServersPort;
import tsou.widget.ADLayout;

/**
 * 后台加载服务器数据，在主线程回调
 */
public class CommonAsyncTask {
	private final Protocol mProtocol;
	private final ServersPort mServersPort = ServersPort.getInstance();
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public CommonAsyncTask(Context context) {
		mProtocol = Protocol.getInstance(context);
	}

	/** 栏目类型对应的数据类 */
	public static Class<? extends TsouBean> beanOf(String type) {
		// Company, image, product and group lists share ImageListBean. Any type not matched below,
		// news included, falls back to NewsListBean.
		if (HelpClass.isEqual(type, TypeConstant.COMPANY, TypeConstant.IMAGE, TypeConstant.PRODUCT,
				TypeConstant.GROUP)) {
			return ImageListBean.class;
		} else if (TypeConstant.SHOW.equals(type)) {
			return ShowBean.class;
		} else if (TypeConstant.BLOG.equals(type)) {
			return BlogBean.class;
		} else if (TypeConstant.NEEDS.equals(type)) {
			return NeedsBean.class;
		} else if (TypeConstant.COMMENT.equals(type)) {
			return MyCommentsBean.class;
		} else if (TypeConstant.SHARE.equals(type)) {
			return ShareBean.class;
		} else if (TypeConstant.ADDRESS.equals(type)) {
			return AddressBean.class;
		} else if (TypeConstant.ORDER.equals(type)) {
			return OrderBean.class;
		}
		return NewsListBean.class;
	}

	/** 广告 */
	public void taskInitAD(final ADLayout adLayout, String chid,
			final Async.TaskStatusListener<AsyncResult<ImageListBean>> listener) {
		load(mServersPort.AD_List(chid), ImageListBean.class,
				new Async.TaskStatusListener<AsyncResult<ImageListBean>>() {
					@Override
					public void onResult(AsyncResult.ResultType status,
							AsyncResult<ImageListBean> result, Async.LoadedFrom loadedFrom) {
						// The list goes to the ad layout whatever the status, so after a failure
						// the layout receives an empty list.
						adLayout.setData(result.list);
						// The caller's listener is optional here, unlike in the other tasks.
						if (listener != null) {
							listener.onResult(status, result, loadedFrom);
						}
					}
				});
	}

	/** 频道，url 为空时取应用的一级频道 */
	public void taskInitChannel(String url,
			Async.TaskStatusListener<AsyncResult<ChannelBean>> listener) {
		// A null url selects the default channel list; for example, taskInitChannel(null, l) loads
		// Channel_List(null).
		load(url == null ? mServersPort.Channel_List(null) : url, ChannelBean.class, listener);
	}

	/** 栏目类型在频道中的一页数据 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T extends TsouBean> void taskGetList(String chid, String type, String typeid,
			String extra, int page, Async.TaskStatusListener<AsyncResult<T>> listener) {
		// The raw cast lets the runtime class from beanOf stand in for T, so the caller must
		// choose a T that matches the type; for example, "product" yields ImageListBean items.
		load(mServersPort.Type_List(type, chid, typeid, extra, page), (Class) beanOf(type), listener);
	}

	private <T> void load(final String url, final Class<T> beanClass,
			final Async.TaskStatusListener<AsyncResult<T>> listener) {
		TaskManager.getInstance().submit(new Task(Task.TASK_PRIORITY_HEIGHT) {
			@Override
			protected void doTask() {
				final AsyncResult<T> result = new AsyncResult<T>();
				try {
					String json = mProtocol.getJsonData(url);
					// Empty text or a bare "[]" skips parsing and leaves list null, so the outcome
					// becomes EMPTY.
					if (!HelpClass.isEmpty(json) && !json.trim().equals("[]")) {
						// TypeToken builds ArrayList of beanClass at run time, because T is
						// erased.
						result.list = new Gson().fromJson(json,
								TypeToken.getParameterized(ArrayList.class, beanClass).getType());
					}
					result.type = result.list == null || result.list.isEmpty()
							? AsyncResult.ResultType.EMPTY : AsyncResult.ResultType.SUCCESS;
				} catch (AppException e) {
					// Network and HTTP errors become FAILED, while JSON parsing and other runtime
					// errors become ERROR.
					result.type = AsyncResult.ResultType.FAILED;
				} catch (RuntimeException e) {
					result.type = AsyncResult.ResultType.ERROR;
				}
				// Ensures callers such as taskInitAD, which pass the list straight on, never get
				// null.
				if (result.list == null) {
					result.list = new ArrayList<T>();
				}
				// Posting to the main looper lets listeners update views directly.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						listener.onResult(result.type, result, Async.LoadedFrom.NETWORK);
					}
				});
			}
		});
	}
}
