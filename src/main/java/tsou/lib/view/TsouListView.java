/*
 * Shows one paged list of a channel's items. setIntent reads the type, ids and extra from the
 * intent. initView picks the adapter class for the type and requests the first page. Each
 * onLoadMore asks CommonAsyncTask for the next page, and onDataAttached appends the result. The
 * footer of the XListView shows or hides depending on whether a full page came back. An ad banner
 * can be added as a header on demand.
 */
package tsou.lib.view;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.common.Async;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TypeConstant;
import tsou.widget.ADLayout;
import tsou.widget.XListView;

/**
 * 频道中某一类型的列表，分页加载
 */
public class TsouListView extends BaseView implements XListView.OnLoadMoreListener {
	public static final int PAGE_SIZE = 10;
	private String mType, mTypeID, mChid, mExtra;
	private XListView mListView;
	private TsouAdapter<TsouBean> mAdapter;
	private ADLayout mADLayout;

	public TsouListView(Context context, Intent intent) {
		super(context, intent);
	}

	@Override
	public void setIntent(Intent intent) {
		mType = intent.getStringExtra("ExtraType");
		mTypeID = intent.getStringExtra("ExtraTypeID");
		mChid = intent.getStringExtra("ExtraChid");
		mExtra = intent.getStringExtra("Extra");
		// Missing extras default to the news type and empty strings, so later requests never see
		// null here.
		mType = mType == null ? TypeConstant.NEWS : mType;
		mTypeID = mTypeID == null ? "" : mTypeID;
		mChid = mChid == null ? "" : mChid;
		mExtra = mExtra == null ? "" : mExtra;
	}

	/** 栏目类型对应的adapter（TsouConfig 中设置） */
	public static Class<? extends TsouAdapter<? extends TsouBean>> adapterOf(String type) {
		if (TypeConstant.COMPANY.equals(type)) {
			return TsouConfig.ADAPTER_COMPANY;
		} else if (TypeConstant.IMAGE.equals(type)) {
			return TsouConfig.ADAPTER_IMAGE;
		} else if (TypeConstant.GROUP.equals(type)) {
			return TsouConfig.ADAPTER_GROUP;
		} else if (TypeConstant.PRODUCT.equals(type)) {
			return TsouConfig.ADAPTER_PRODUCT;
		} else if (TypeConstant.SHOW.equals(type)) {
			return TsouConfig.ADAPTER_SHOW;
		} else if (TypeConstant.BLOG.equals(type)) {
			return TsouConfig.ADAPTER_BLOG;
		} else if (TypeConstant.NEEDS.equals(type)) {
			return TsouConfig.ADAPTER_NEEDS;
		} else if (TypeConstant.COMMENT.equals(type)) {
			return TsouConfig.ADAPTER_COMMENT;
		} else if (TypeConstant.SHARE.equals(type)) {
			return TsouConfig.ADAPTER_SHARE;
		} else if (TypeConstant.ADDRESS.equals(type)) {
			return TsouConfig.ADAPTER_ADDRESS;
		} else if (TypeConstant.ORDER.equals(type)) {
			return TsouConfig.ADAPTER_ORDER;
		}
		return TsouConfig.ADAPTER_NEWS;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initView() {
		mListView = new XListView(mContext);
		mListView.setId(R.id.xListView);
		try {
			// The adapter class needs a public constructor that takes a Context. If reflection
			// fails for any reason, a plain TsouAdapter is used instead.
			mAdapter = (TsouAdapter<TsouBean>) adapterOf(mType).getConstructor(Context.class)
					.newInstance(mContext);
		} catch (Exception e) {
			mAdapter = new TsouAdapter<TsouBean>(mContext);
		}
		mListView.setAdapter(mAdapter);
		mListView.setOnLoadMoreListener(this);
		mContainer = mListView;
		// Requests the first page right away, through onLoadMore.
		mListView.startLoadMore();
	}

	public ADLayout getADLayout() {
		if (mADLayout == null) {
			mADLayout = new ADLayout(mContext, null);
			// Needs initView to have run, because mListView is created there. The banner is added
			// only on the first call.
			mListView.addHeaderView(mADLayout);
		}
		return mADLayout;
	}

	/** 加载下一页，列表清空后从第一页开始 */
	@Override
	public void onLoadMore() {
		// The page number comes from the items already shown: 0 items gives page 1 and 20 items
		// gives page 3. After a short page, 23 items would give 23 / 10 + 1 = 3 again.
		mCommonAsyncTask.taskGetList(mChid, mType, mTypeID, mExtra,
				mAdapter.getCount() / PAGE_SIZE + 1,
				new Async.TaskStatusListener<AsyncResult<TsouBean>>() {
					@Override
					public void onResult(AsyncResult.ResultType status,
							AsyncResult<TsouBean> result, Async.LoadedFrom loadedFrom) {
						onDataAttached(result);
					}
				});
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) {
		mListView.stopLoadMore();
		if (result.type == AsyncResult.ResultType.SUCCESS) {
			// Copies the current items before appending, so refresh receives a new list that holds
			// the old items followed by the new page.
			List<TsouBean> all = new ArrayList<TsouBean>(mAdapter.getList());
			all.addAll(result.list);
			mAdapter.refresh(all);
			// Exactly PAGE_SIZE items means more may follow, so the footer stays. Fewer, for
			// example 7, hides it.
			mListView.setPullLoadEnable(result.list.size() == PAGE_SIZE);
		} else if (mAdapter.isEmpty()) {
			mListView.setPullLoadEnable(true);
			mListView.setFooterText(result.type == AsyncResult.ResultType.EMPTY
					? R.string.data_load_empty : R.string.data_load_try);
		} else {
			// With items already shown, any non-success result simply hides the footer.
			mListView.setPullLoadEnable(false);
		}
	}
}
