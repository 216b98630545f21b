package com.rz.rz_rrz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.CommentModel;

import java.util.List;

/**
 * Comment list of a show: one line per comment, "name: content", or "name 回复 author: content"
 * for a reply. The name is the note name when there is one, else the nickname.
 */
public class ShowCommentAdp extends BaseAdapter<CommentModel> {

    public ShowCommentAdp(Context context, List<CommentModel> comments) {
        super(context, comments);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflate(R.layout.item_show_comment, null);
        }
        CommentModel item = getItem(position);
        String name = !TextUtils.isEmpty(item.nameNotes) ? item.nameNotes : item.custNname;
        // Null names and null content print as empty, so a nameless comment reads ": content".
        StringBuilder text = new StringBuilder(name == null ? "" : name);
        // A non-empty authorId marks the comment as a reply.
        if (!TextUtils.isEmpty(item.authorId)) {
            String author = !TextUtils.isEmpty(item.authorNameNote) ? item.authorNameNote : item.authorName;
            text.append(" 回复 ").append(author == null ? "" : author);
        }
        text.append(": ").append(item.content == null ? "" : item.content);
        ((TextView) view).setText(text);
        return view;
    }
}
