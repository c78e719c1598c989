/*
 * Binds one photo slot per FileResult. A slot with a URL loads it through Glide; an empty slot
 * gets the placeholder drawable. The editable flag, set once at construction, also decides the
 * upload hint.
 */
package com.dorrotor.jpptbaselibrary.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrotor.hlbaselibrary.model.result.FileResult;
import com.dorrotor.jpptbaselibrary.R;

import java.util.List;

/**
 * Photo slots of a waybill document. A slot with a URL shows the picture; an empty slot shows a
 * placeholder, with the "上传" hint only when the screen allows uploading.
 */
public class JpptBaseWaybillUploadAdapter extends BaseQuickAdapter<FileResult, BaseViewHolder> {

    /**
     * Read on every bind; after changing it, the list must be refreshed for visible slots to
     * update.
     */
    public boolean editable;

    public JpptBaseWaybillUploadAdapter(@Nullable List<FileResult> data, boolean editable) {
        super(R.layout.jppt_item_waybill_upload, data);
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileResult item) {
        ImageView imageView = helper.getView(R.id.ivJpptPhoto);
        // TextUtils.isEmpty is true for both null and "", so either counts as an empty slot.
        boolean empty = TextUtils.isEmpty(item.getUrl());
        if (empty) {
            // Set explicitly so that a recycled holder does not keep the previous slot's picture.
            imageView.setImageResource(R.drawable.jppt_shape_photo_empty);
        } else {
            Glide.with(mContext).load(item.getUrl()).into(imageView);
        }
        // setGone shows the hint only when the slot is empty and uploads are allowed; a filled
        // slot or a read-only screen hides it.
        helper.setGone(R.id.tvJpptUploadHint, editable && empty);
    }
}
