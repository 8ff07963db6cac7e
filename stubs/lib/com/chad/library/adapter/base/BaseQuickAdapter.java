/*
 * Small stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library,
 * BRVAH 2.x), which no registry serves. Written from its callers: one item layout per adapter,
 * one header row holding the header views, an empty view shown while the data is empty,
 * load-more requested when the last data row is bound, item and child clicks reported with data
 * positions (header row excluded).
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x00000111;
    private static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    private final int mLayoutResId;
    private final List<T> mData;

    private RecyclerView mRecyclerView;
    private LinearLayout mHeaderLayout;
    private FrameLayout mEmptyLayout;
    private boolean mHeadAndEmptyEnable;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoading;
    private int mEnableLoadMoreCalls;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    // ---------------------------------------------------------------- recycler view

    /**
     * Makes this adapter the recycler view's adapter; needed before setEmptyView(int),
     * setOnLoadMoreListener and disableLoadMoreIfNotFullPage.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // Header and empty rows take the whole width of a grid.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == HEADER_VIEW || type == EMPTY_VIEW ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    // ---------------------------------------------------------------- rows

    private boolean headerAboveEmpty() {
        return mHeadAndEmptyEnable && getHeaderLayoutCount() != 0;
    }

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            return headerAboveEmpty() ? 2 : 1;
        }
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return headerAboveEmpty() && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        }
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            return createFixedHolder(mHeaderLayout);
        }
        if (viewType == EMPTY_VIEW) {
            return createFixedHolder(mEmptyLayout);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final K holder = createBaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            }
        });
        return holder;
    }

    private K createFixedHolder(View view) {
        // The header and empty containers are single views; take them out of a former row first.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return createBaseViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.setAdapter(this);
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == EMPTY_VIEW) {
            return;
        }
        int dataPosition = position - getHeaderLayoutCount();
        convert(holder, mData.get(dataPosition));
        if (dataPosition == mData.size() - 1) {
            autoLoadMore();
        }
    }

    // ---------------------------------------------------------------- header

    int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ViewParent parent = header.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(header);
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeAllViews();
        notifyDataSetChanged();
    }

    /**
     * Whether the header row stays above the empty view. There are no footers in this stand-in,
     * so the second flag has nothing to act on.
     */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
    }

    // ---------------------------------------------------------------- empty view

    private int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        return mData.size() == 0 ? 1 : 0;
    }

    /**
     * Shows this layout as the only row (below the header when setHeaderFooterEmpty(true, ..))
     * while the data is empty. Needs bindToRecyclerView first.
     */
    public void setEmptyView(int layoutResId) {
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false);
        setEmptyView(view);
    }

    private void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    // ---------------------------------------------------------------- load more

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mLoadMoreEnable = true;
        mLoading = false;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        mEnableLoadMoreCalls++;
    }

    /**
     * The requested page has arrived; the next bind of the last row may request another.
     */
    public void loadMoreComplete() {
        mLoading = false;
    }

    /**
     * The requested page did not arrive; as after loadMoreComplete, a later bind may ask again.
     */
    public void loadMoreFail() {
        mLoading = false;
    }

    /**
     * Turns load-more off, and back on after the first layout only when the rows overflow the
     * screen (unless setEnableLoadMore was called in between).
     */
    public void disableLoadMoreIfNotFullPage() {
        setEnableLoadMore(false);
        final int calls = mEnableLoadMoreCalls;
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            final LinearLayoutManager linearManager = (LinearLayoutManager) manager;
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (calls != mEnableLoadMoreCalls) {
                        return;
                    }
                    if (linearManager.findLastCompletelyVisibleItemPosition() + 1 != getItemCount()
                            || linearManager.findFirstCompletelyVisibleItemPosition() != 0) {
                        setEnableLoadMore(true);
                    }
                }
            }, 50);
        }
    }

    private void autoLoadMore() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mLoading) {
            return;
        }
        mLoading = true;
        final RequestLoadMoreListener listener = mRequestLoadMoreListener;
        // Posted so that the request never runs inside a layout pass.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        });
    }

    // ---------------------------------------------------------------- clicks

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }
}
