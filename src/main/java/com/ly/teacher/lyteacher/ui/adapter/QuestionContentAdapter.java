/*
 * Lists question attachments by their type value. Types 1, 2 and 3 share the file layout and
 * differ only in the icon, each showing the file name taken from the content string. Type 4 uses
 * the picture layout and loads content with Glide, and any other type binds nothing.
 */
package com.ly.teacher.lyteacher.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ly.teacher.lyteacher.R;
import com.ly.teacher.lyteacher.bean.QuestionContentBean;

import java.util.List;

public class QuestionContentAdapter extends BaseMultiItemQuickAdapter<QuestionContentBean, BaseViewHolder> {


    public QuestionContentAdapter(List<QuestionContentBean> data) {
        super(data);
        addItemType(1,R.layout.item_book_file);
        addItemType(2,R.layout.item_book_file);
        addItemType(3,R.layout.item_book_file);
        addItemType(4,R.layout.item_book_realtime);
    }

    /**
     * Returns the text after the last "/", so "docs/a/plan.docx" gives "plan.docx"; with no slash,
     * lastIndexOf gives -1 and the whole string comes back.
     */
    private String getFileName(String url){
        return url.substring(url.lastIndexOf("/")+1);
    }

    @Override
    protected void convert(BaseViewHolder helper,  QuestionContentBean item) {
        switch (item.type){
            case 1:
                helper.setImageResource(R.id.iv_file,R.mipmap.report_icon_add_word)
                        .setText(R.id.tv_item_resource_type,getFileName(item.content));
                break;
            case 2:
                helper.setImageResource(R.id.iv_file,R.mipmap.report_icon_add_excel)
                        .setText(R.id.tv_item_resource_type,getFileName(item.content));
                break;
            case 3:
                helper.setImageResource(R.id.iv_file,R.mipmap.report_icon_add_pdf)
                        .setText(R.id.tv_item_resource_type,getFileName(item.content));
                break;
            case 4:
                ImageView masterImg = helper.getView(R.id.iv_picture);
                // The same default drawable shows while loading and replaces the image if the load
                // fails.
                Glide.with(mContext).load(item.content)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.common_img_default)
                                .error(R.drawable.common_img_default))
                        .into(masterImg);
                break;
            default:
                break;
        }
    }
}
