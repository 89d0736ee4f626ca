/*
 * Shared title bar that shows a title, a back button, a star toggle, a share icon and a right slot
 * holding either text or an image. initView reads an id, a type and a collection flag from its
 * arguments and uses them to decide whether the star and share icons appear. Tapping the star
 * flips the local state and tells TitlePresenter, and setStar syncs that state from outside
 * without calling the presenter. The other setters let the hosting screen adjust each element.
 */
package io.dcloud.UNIC241DD5.ui.pub.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNIC241DD5.R;
import io.dcloud.UNIC241DD5.base.view.BaseView;
import io.dcloud.UNIC241DD5.ui.pub.view.iface.ITitleView;
import io.dcloud.UNIC241DD5.ui.user.home.presenter.TitlePresenter;

public class TitleView extends BaseView<TitlePresenter> implements ITitleView {

    TextView title;
    ImageView back;
    ImageView star;
    ImageView share;
    TextView rightTv;
    ImageView rightIV;

    /**
     * Item id to star; when it is empty, the star and share icons are hidden.
     */
    private String id;
    private boolean isColl;

    /**
     * Read from the "curseType" argument with default 1, and used to choose between starCourse and
     * starColl.
     */
    private int type;
    /**
     * Current star state; changeStar flips it, and setStar overwrites it without any presenter
     * call.
     */
    boolean isStar = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        title = getView(R.id.title);
        back = getView(R.id.iv_title_back);
        star = getView(R.id.iv_title_star);
        share = getView(R.id.iv_title_share);
        rightTv = getView(R.id.tv_title_right);
        rightIV = getView(R.id.iv_title_right);
        // With no arguments, id stays null and isColl stays false, so the empty-id branch below
        // hides star and share.
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("id", "");
            type = savedInstanceState.getInt("curseType", 1);
            isColl = savedInstanceState.getBoolean("isColl");
        }

        if (TextUtils.isEmpty(id)) {
            star.setVisibility(View.GONE);
            share.setVisibility(View.GONE);
        } else {
            star.setVisibility(View.VISIBLE);
        }

        // The collection flag hides the star even when an id is present, overriding the branch
        // above.
        if (isColl) {
            star.setVisibility(View.GONE);
        }

        setOnClickListener(this, R.id.iv_title_back, R.id.iv_title_star, R.id.iv_title_share);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.view_title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_back:
                popBackView();
                break;
            case R.id.iv_title_star:
                changeStar();
                break;
        }
    }


    @Override
    public void setTitleVisible(int visible) {
        title.setVisibility(visible);
    }

    private void changeStar(){
        // The state and icon change before the presenter call, so the icon does not wait for a
        // server answer. For example, isStar false with type 1 becomes true, shows the blue icon
        // and calls starCourse(id, true).
        isStar = !isStar;
        if (isStar) {
            star.setImageResource(R.mipmap.ic_star_blue);
        } else {
            star.setImageResource(R.mipmap.ic_star);
        }
        // type 1 is a course, anything else a collection
        if (type == 1) {
            presenter.starCourse(id, isStar);
        } else {
            presenter.starColl(id, isStar);
        }
    }

    @Override
    public void setStar(boolean star) {
        this.isStar = star;
        if (star) {
            this.star.setImageResource(R.mipmap.ic_star_blue);
        } else {
            this.star.setImageResource(R.mipmap.ic_star);
        }
    }

    @Override
    public void setBackVisible(boolean visible) {
        // INVISIBLE keeps the back button's space in the layout, unlike the GONE used by the other
        // toggles.
        back.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setRightImg(int img) {
        // The right slot shows either the image or the text; each setter hides the other.
        rightIV.setImageResource(img);
        rightIV.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.GONE);
    }

    @Override
    public void setShareVisible(boolean visible) {
        share.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setStarVisible(boolean visible) {
        star.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRightText(String text) {
        rightTv.setText(text);
        rightTv.setVisibility(View.VISIBLE);
        rightIV.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void setRightTextColor(int color) {
        // The argument is a color resource id, resolved through the activity's resources rather
        // than used as a raw color.
        rightTv.setTextColor(mActivity.getResources().getColor(color));
    }

    @Override
    public void starResult(boolean success) {

    }
}
