/*
 * Renders messages in a RecyclerView through BaseQuickAdapter, building a MessageViewHolder per
 * row and binding each MessageEntity into it. Read rows show the full content and a has-read
 * label. Unread rows show a single-line title with a read marker and expand icon. Each row's time
 * is shown relative to the server's day: time of day for today, fixed labels for the two days
 * before, and a date otherwise.
 */
package com.syverex.la.teacher.major.modules.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.date.DateUtils;
import com.syverex.la.teacher.major.R;
import com.syverex.la.teacher.major.modules.message.entity.MessageEntity;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class MessageListAdapter extends BaseQuickAdapter<MessageEntity, MessageListAdapter.MessageViewHolder> {


    @Inject
    public MessageListAdapter() {
        // Every row inflates the same item layout; createBaseViewHolder below wraps it in
        // MessageViewHolder so convert receives the typed holder.
        super(R.layout.item_class_notification);
    }

    @Override
    protected void convert(MessageViewHolder helper, MessageEntity item) {
        helper.bind(item);
    }

    @Override
    protected MessageViewHolder createBaseViewHolder(View view) {
        return new MessageViewHolder(view);
    }

    /**
     * Only flips the read flag on the loaded entities; the caller must then notify the adapter to
     * redraw, as showAllRead in the activity does.
     */
    public void markAllRead() {
        List<MessageEntity> entityList = getData();
        if (entityList != null) {

            for (MessageEntity entity : entityList) {
                entity.read = true;
            }
        }
    }

    public class MessageViewHolder extends BaseViewHolder {

        /**
         * 24 * 60 * 60 * 1000 is 86,400,000, computed in int without overflow and widened to long.
         */
        private long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

        private TextView timeView;

        private View readSignView;

        private TextView statusView;

        private final ImageView extendIcon;

        private TextView titleView;

        private TextView contentView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            readSignView = itemView.findViewById(R.id.iv_read_sign);
            statusView = (TextView) itemView.findViewById(R.id.tv_msg_status);
            extendIcon = (ImageView) itemView.findViewById(R.id.iv_extend);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);

        }

        public void bind(MessageEntity item) {
            // Both branches set every property they toggle because holders are recycled; skipping
            // one would leave a previous row's state showing.
            itemView.setTag(item);
            if (item.read) {
                readSignView.setVisibility(View.GONE);
                extendIcon.setVisibility(View.GONE);
                statusView.setText(R.string.has_read);
                titleView.setSingleLine(false);
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(item.content);
            } else {
                readSignView.setVisibility(View.VISIBLE);
                extendIcon.setVisibility(View.VISIBLE);
                statusView.setText(R.string.not_read);
                titleView.setSingleLine(true);
                contentView.setVisibility(View.GONE);
                contentView.setText("");
            }
            timeView.setText(formatTime(item.createTime, item.serverTime));
            titleView.setText(item.title);
        }

        private String formatTime(long createTime, long serverTime) {
            // With a positive serverTime the day comes from the server clock, otherwise from the
            // device's current time, both in the default time zone.
            Calendar calendar = Calendar.getInstance();
            if (serverTime > 0) {
                calendar.setTimeInMillis(serverTime);
            }
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // base is that day's local midnight. For example, a createTime of base + 34,200,000
            // (9.5 hours) falls in today and shows hour 9 and minute 30.
            long base = calendar.getTimeInMillis();
            String format;
            if (createTime >= base && createTime < (base + ONE_DAY_MILLIS)) {
                calendar.setTimeInMillis(createTime);
                format = AppContext.getString(R.string.message_time_format_today, calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE));
            } else if (createTime >= (base - ONE_DAY_MILLIS) && createTime < base) {
                // Covers the range from base minus one day up to base: the previous day gets a
                // fixed label with no time.
                format = AppContext.getString(R.string.message_time_format_yesterday);
            } else if (createTime >= (base - ONE_DAY_MILLIS * 2) && createTime < (base - ONE_DAY_MILLIS)) {
                format = AppContext.getString(R.string.message_time_format_day_before_yesterday);
            } else {
                calendar.setTimeInMillis(createTime);
                // Anything two or more days back, or at or after the next midnight, is shown as a
                // year-month-day date.
                format = DateUtils.formatTimeMillis("yyyy-MM-dd", createTime);
            }

            return format;
        }
    }
}
