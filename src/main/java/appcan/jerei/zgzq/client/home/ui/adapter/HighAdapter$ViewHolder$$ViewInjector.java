/*
 * ButterKnife injector for HighAdapter.ViewHolder that fills eight views of a question row:
 * picture, nickname, title, solved status, reply count, reply preview, publish date and round head
 * image. Each lookup uses findRequiredView, so a missing ID fails at injection time with a message
 * naming the field, and castView converts the view to the field's type. reset nulls all eight
 * fields.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;

import butterknife.ButterKnife;

import com.melrevan.widget.CircleImageView;

public class HighAdapter$ViewHolder$$ViewInjector<T extends appcan.jerei.zgzq.client.home.ui.adapter.HighAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.<ImageView>castView(view, R.id.img, "field 'img'");

        view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
        target.nickName = finder.<TextView>castView(view, R.id.nick_name, "field 'nickName'");

        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");

        view = finder.findRequiredView(source, R.id.solve, "field 'solve'");
        target.solve = finder.<TextView>castView(view, R.id.solve, "field 'solve'");

        view = finder.findRequiredView(source, R.id.replyCount, "field 'replyCount'");
        target.replyCount = finder.<TextView>castView(view, R.id.replyCount, "field 'replyCount'");

        view = finder.findRequiredView(source, R.id.replyContent, "field 'replyContent'");
        target.replyContent = finder.<TextView>castView(view, R.id.replyContent, "field 'replyContent'");

        view = finder.findRequiredView(source, R.id.pub_date, "field 'pubDate'");
        target.pubDate = finder.<TextView>castView(view, R.id.pub_date, "field 'pubDate'");
        
        // The view with the headimg ID must be a CircleImageView, or the cast fails.
        view = finder.findRequiredView(source, R.id.headimg, "field 'headimg'");
        target.headimg = finder.<CircleImageView>castView(view, R.id.headimg, "field 'headimg'");
    }

    /**
     * Clears every field set by inject, so the holder no longer references the row's views.
     */
    @Override
    public void reset(T target) {
        target.img = null;
        target.nickName = null;
        target. title = null;
        target.solve = null;
        target.replyCount = null;
        target.replyContent=null;
        target.pubDate = null;
        target.headimg = null;
    }
}
