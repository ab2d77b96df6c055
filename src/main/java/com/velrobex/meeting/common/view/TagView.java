/*
 * Renders one selectable tag chip. The constructors inflate a row layout into the view. bindTag
 * then sets the text, paints the chip blue or light grey by the tag's checked flag, and wires a
 * click to a caller-supplied listener. updateCheckedState repaints with the same two colours
 * later, without rebinding the click.
 */
package com.velrobex.meeting.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.velrobex.meeting.R;
import com.velrobex.meeting.common.bean.FlowTag;
import com.ruffian.library.widget.RLinearLayout;

import androidx.annotation.Nullable;

public class TagView extends LinearLayout {

    public RLinearLayout flowItemLayout;
    public TextView tvTag;

    public int selectNum = 1;  //选中的tag 数量

    public TagView.OnTagClickListener listener;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Paints the inner rounded layout's normal background instead of this LinearLayout. The null
     * check skips any call made before initViews has assigned the field.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (flowItemLayout != null)
            flowItemLayout.getHelper().setBackgroundColorNormal(color);
    }

    /**
     * The argument goes through ColorUtils.getColor, so it is a color resource id, not the packed
     * ARGB int that setBackgroundColor takes.
     */
    public void setTagColor(int color) {
        if (tvTag != null) {
            tvTag.setTextColor(ColorUtils.getColor(color));
        }
    }

    public void setTagSize(int size) {
        if (tvTag != null) {
            tvTag.setTextSize(size);
        }
    }

    public void setmSelectNum(int num) {
        selectNum = num;
    }

    /**
     * Inflating with attachToRoot true returns this view itself, so both lookups search its new
     * children. Being final, it cannot be overridden while the constructor calls it.
     */
    public final void initViews() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_flow_item, this, true);
        flowItemLayout = v.findViewById(R.id.view_flow_item);
        tvTag = v.findViewById(R.id.tv_tag);

    }

    public void updateCheckedState(FlowTag tag) {
        // 更新选中状态的背景颜色
        flowItemLayout.getHelper().setBackgroundColorNormal(Color.parseColor(tag.isChecked() ? "#2877FF" : "#F5F6F7"));
        // 更新选中状态的文字颜色
        tvTag.setTextColor(tag.isChecked() ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_color_n1));
    }

    /**
     * The click passes this position and entity to the listener given here, not to the listener
     * field. A null listener fails only when the chip is clicked.
     */
    public void bindTag(int position, FlowTag entity, TagView.OnTagClickListener listener) {
        tvTag.setText(entity.getName());
        flowItemLayout.getHelper().setBackgroundColorNormal(Color.parseColor(entity.isChecked() ? "#2877FF" : "#F5F6F7"));
        tvTag.setTextColor(entity.isChecked() ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_color_n1));

        flowItemLayout.setOnClickListener(v -> listener.onTagClick(position, entity));
    }

    public interface OnTagClickListener {

        void onTagClick(int position, FlowTag tag);
    }
}
