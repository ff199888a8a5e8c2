/*
 * List adapter backed by an internal ArrayList of items, with collection-style methods over it.
 * getView inflates the row layout from getLayoutId only when no convertView is recycled and stores
 * a ViewHolder in the view's tag. Later rows reuse that holder, so bindItem can fetch child views
 * from its per-row cache. Only clear calls notifyDataSetChanged; after the add, insert, set and
 * remove methods the caller must notify the list itself before it redraws.
 */
package com.syverex.la.kernal.lf.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syverex.la.kernal.lf.view.ListData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 *
 * Adapter，本质是一个集合，提供常用的集合方法
 * new 的时候不需要再拓展了，覆写{@link #bindItem}接口，做好视图与数据的绑定即可
 * 多视图时需要手动配置
 *
 * {@link #getLayoutId} 由{@link #layoutResId}提供
 * {@link #getItemType} ItemType
 * */
@Deprecated
public abstract class BaseListAdapter<T> extends BaseAdapter implements ListData<T> {
    private List<T> items;
    private Context context;
    private int layoutResId;

    public BaseListAdapter(Context context) {
        super();
        this.context = context;
        items = new ArrayList<>();
    }

    public BaseListAdapter(Context context, int layoutResId) {
        this(context);
        this.layoutResId = layoutResId;
    }

    protected Context getContext() {
        return context;
    }

    @Override
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void addAll(Collection<? extends T> newItems) {
        // Adds without notifying; a null collection makes ArrayList.addAll throw, which is why the
        // replace methods check for null first.
        items.addAll(newItems);
    }

    public void addAllArray(T[] array) {
        // The array's elements are appended in order through a list view of the array; a null
        // array throws.
        items.addAll(Arrays.asList(array));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        ViewHolder viewHolder = null;
        // A null convertView means no row can be recycled, so the layout for this position is
        // inflated and a new holder is attached as its tag; otherwise the holder created when that
        // view was first inflated is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(getLayoutId(position), parent, false);
            viewHolder = new ViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindItem(viewHolder, position);
        return convertView;
    }

    /**
     * 获得每个Item对应的LayoutId
     * <p>
     * 用于多视图使用，单视图可直接使用默认返回值
     * 多视图需要在{@link #getItemType}进行配置
     *
     * @param position 位置
     * @return LayoutId
     */
    public int getLayoutId(int position) {
        return layoutResId;
    }

    /**
     * list数据替换为新的
     */
    public void replaceAll(Collection<? extends T> items) {
        // clear notifies while the list is empty, before the new items go in, so the list still
        // needs a notify after this call to show them.
        clear();
        if (items != null) {
            addAll(items);
        }
    }

    public void replaceAllArray(T... items) {
        clear();
        if (items != null) {
            addAllArray(items);
        }
    }

    public boolean setItem(int index, T item){
        // Only replaces an existing slot and never grows the list; an index at or beyond size
        // returns false.
        if(items!=null&&index<items.size()) {
            items.set(index,item);
            return true;
        }else {
            return false;
        }
    }

    public void setAll(List<? extends T> items) {
        clear();
        if (items != null) {
            addAll(items);
        }
    }


    @Override
    public T getItem(int i) {
        // Out-of-range positions, negative ones included, yield null rather than throwing, so
        // getItemViewType passes null to getItemType for them.
        return i >= 0 && i < items.size() ? items.get(i) : null;
    }

    public void removeAt(int position) {
        // Indices at or past size are ignored; a removal shifts later items down by one and does
        // not notify.
        if (items != null && position < items.size()) {
            items.remove(position);
        }
    }

    public void removeItem(T t) {
        if (items != null) {
            items.remove(t);
        }
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * 绑定数据到定义好的视图对象上
     *
     * @param holder   视图集合，调用{@link ViewHolder#findView(int, ViewCallback)}获取视图
     * @param position 位置
     */
    public abstract void bindItem(ViewHolder holder, int position);

    /**
     * 添加一个元素
     *
     * @param item t 元素
     */
    public void addItem(T item) {
        items.add(item);
    }

    public void insertAll(int position, Collection<T> items) {
        this.items.addAll(position, items);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to getItemType, which returns 0 for every item unless overridden;
        // BaseAdapter's getViewTypeCount stays 1 here, so other type values also need that count
        // raised.
        return getItemType(getItem(position));
    }

    public int getItemType(T item) {
        return 0;
    }

    public interface ViewCallback {
        void accept(View view);
    }

    /**
     * Per-row cache of child views keyed by view id, created once per inflated row view and
     * carried in its tag.
     */
    public static class ViewHolder {
        private BaseListAdapter adapter;
        public SparseArray<View> views;
        private View itemView;

        public ViewHolder(BaseListAdapter adapter, View itemView) {
            this.adapter = adapter;
            this.itemView = itemView;
            this.views = new SparseArray<>();
        }

        public <T extends View> T findView(final int viewId) {
            return (T) findView(viewId, null);
        }

        /**
         * 捕获视图，如已经捕获，则直接返回
         */
        public View findView(final int viewId, ViewCallback callback) {
            // The first lookup of an id searches the row's hierarchy and stores the result, and
            // only then runs the callback, so one-time setup such as listeners goes there; later
            // calls return the cached view without the callback. An id that is not found stores
            // null, which reads back as a miss, so the next call searches again and runs the
            // callback again.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
                if (callback != null) {
                    callback.accept(view);
                }
            }
            return view;
        }

        public View getItemView() {
            return itemView;
        }

        public Context getContext() {
            return itemView != null ? itemView.getContext() : null;
        }

        public BaseListAdapter getAdapter() {
            return adapter;
        }

        public ViewGroup.LayoutParams getLayoutParams() {
            return itemView.getLayoutParams();
        }

        public void setLayoutParams(ViewGroup.LayoutParams params) {
            itemView.setLayoutParams(params);
        }
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public boolean isEmpty() {
        // Goes through size(), which counts 0 when the list is null.
        return size() <= 0;
    }

    @Override
    public int size() {
        return items != null ? items.size() : 0;
    }
}
