/*
 * Binds the views of a fragment screen to its fields. The screen shows an avatar, nickname,
 * counters and a set of menu rows. It wires fourteen clickable containers to one click handler,
 * and unbind undoes all of it. The constructor looks up each view by resource id in the inflated
 * layout and assigns it to the fragment. For each clickable view it also keeps a private copy, so
 * unbind can detach the listener after the fragment's fields are cleared. Build one binding per
 * inflated layout and call unbind exactly once when that layout goes away.
 */
package com.elbenex.content.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.image.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. Unbind sets it to null, which also marks this
     * binding as released.
     */
    private MineFragment target;

    /**
     * Clickable views are kept here rather than read back from the fragment, so unbind can still
     * reach them to remove listeners after it has nulled the fragment's fields.
     */
    private View viewRlUserinfo;
    private View viewLlFans;
    private View viewLlAttention;
    private View viewLlVirtualCoin;
    private View viewLlPrestige;
    private View viewLlWorksManage;
    private View viewLlCourseMode;
    private View viewLlMyTravals;
    private View viewLlResourceManage;
    private View viewLlApplyTalent;
    private View viewLlApplyResource;
    private View viewLlCommunity;
    private View viewLlContactUs;
    private View viewLlSetting;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // The refresh layout and the header views are display-only: each gets a typed lookup and
        // no listener.
        target.idSwipe = Utils.findRequiredViewAsType(source, R.id.id_swipe, "field 'idSwipe'", SwipeRefreshLayout.class);
        target.idImgAvatar = Utils.findRequiredViewAsType(source, R.id.id_img_avatar, "field 'idImgAvatar'", RoundImageView.class);
        target.idTvNickname = Utils.findRequiredViewAsType(source, R.id.id_tv_nickname, "field 'idTvNickname'", TextView.class);
        target.idImgSex = Utils.findRequiredViewAsType(source, R.id.id_img_sex, "field 'idImgSex'", ImageView.class);
        target.idTvRole = Utils.findRequiredViewAsType(source, R.id.id_tv_role, "field 'idTvRole'", TextView.class);
        // A reused holder. Each clickable lookup assigns it inside the castView call, so the same
        // object becomes the typed fragment field, the private copy and the listener owner.
        View view;
        // The raw view is found first and castView then checks that it is a RelativeLayout. This
        // way one lookup serves both the field and the click wiring.
        target.idRlUserinfo = Utils.castView(view = Utils.findRequiredView(source, R.id.id_rl_userinfo, "field 'idRlUserinfo' and method 'onViewClicked'"), R.id.id_rl_userinfo, "field 'idRlUserinfo'", RelativeLayout.class);
        viewRlUserinfo = view;
        // DebouncingOnClickListener drops further taps that arrive before its reset runs on the
        // main thread, so a quick double tap triggers the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fourteen clickable views call this same handler with the tapped view, so
                // onViewClicked has to tell them apart by the id of v.
                target.onViewClicked(v);
            }
        });
        // Each counter text is bound separately from its row, so the text can be updated without
        // touching the clickable container that receives the tap.
        target.idTvFans = Utils.findRequiredViewAsType(source, R.id.id_tv_fans, "field 'idTvFans'", TextView.class);
        target.idLlFans = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_fans, "field 'idLlFans' and method 'onViewClicked'"), R.id.id_ll_fans, "field 'idLlFans'", LinearLayout.class);
        viewLlFans = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idTvAttention = Utils.findRequiredViewAsType(source, R.id.id_tv_attention, "field 'idTvAttention'", TextView.class);
        target.idLlAttention = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_attention, "field 'idLlAttention' and method 'onViewClicked'"), R.id.id_ll_attention, "field 'idLlAttention'", LinearLayout.class);
        viewLlAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idTvVirtualCoin = Utils.findRequiredViewAsType(source, R.id.id_tv_virtual_coin, "field 'idTvVirtualCoin'", TextView.class);
        target.idLlVirtualCoin = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_virtual_coin, "field 'idLlVirtualCoin' and method 'onViewClicked'"), R.id.id_ll_virtual_coin, "field 'idLlVirtualCoin'", LinearLayout.class);
        viewLlVirtualCoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idTvPrestige = Utils.findRequiredViewAsType(source, R.id.id_tv_prestige, "field 'idTvPrestige'", TextView.class);
        target.idLlPrestige = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_prestige, "field 'idLlPrestige' and method 'onViewClicked'"), R.id.id_ll_prestige, "field 'idLlPrestige'", LinearLayout.class);
        viewLlPrestige = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the menu rows have no companion text field; only the row container is bound
        // and made clickable.
        target.idLlWorksManage = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_works_manage, "field 'idLlWorksManage' and method 'onViewClicked'"), R.id.id_ll_works_manage, "field 'idLlWorksManage'", LinearLayout.class);
        viewLlWorksManage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idLlCourseMode = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_course_mode, "field 'idLlCourseMode' and method 'onViewClicked'"), R.id.id_ll_course_mode, "field 'idLlCourseMode'", LinearLayout.class);
        viewLlCourseMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idLlMyTravals = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_my_travals, "field 'idLlMyTravals' and method 'onViewClicked'"), R.id.id_ll_my_travals, "field 'idLlMyTravals'", LinearLayout.class);
        viewLlMyTravals = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idLlResourceManage = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_resource_manage, "field 'idLlResourceManage' and method 'onViewClicked'"), R.id.id_ll_resource_manage, "field 'idLlResourceManage'", LinearLayout.class);
        viewLlResourceManage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No listener is attached to the list or its heading here; this binding only assigns them
        // to the fragment.
        target.idRvTask = Utils.findRequiredViewAsType(source, R.id.id_rv_task, "field 'idRvTask'", RecyclerView.class);
        target.idTvTask = Utils.findRequiredViewAsType(source, R.id.id_tv_task, "field 'idTvTask'", TextView.class);
        // The status label and its clickable row are separate fields, as with the counters above.
        target.idTvApplyTalentStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_apply_talent_status, "field 'idTvApplyTalentStatus'", TextView.class);
        target.idLlApplyTalent = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_apply_talent, "field 'idLlApplyTalent' and method 'onViewClicked'"), R.id.id_ll_apply_talent, "field 'idLlApplyTalent'", LinearLayout.class);
        viewLlApplyTalent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idTvApplyResourceStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_apply_resource_status, "field 'idTvApplyResourceStatus'", TextView.class);
        target.idLlApplyResource = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_apply_resource, "field 'idLlApplyResource' and method 'onViewClicked'"), R.id.id_ll_apply_resource, "field 'idLlApplyResource'", LinearLayout.class);
        viewLlApplyResource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idLlCommunity = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_community, "field 'idLlCommunity' and method 'onViewClicked'"), R.id.id_ll_community, "field 'idLlCommunity'", LinearLayout.class);
        viewLlCommunity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idLlContactUs = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_contact_us, "field 'idLlContactUs' and method 'onViewClicked'"), R.id.id_ll_contact_us, "field 'idLlContactUs'", LinearLayout.class);
        viewLlContactUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last clickable row. After this every one of the fourteen private view fields is
        // non-null, which unbind relies on when it calls setOnClickListener on each without a
        // check.
        target.idLlSetting = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_setting, "field 'idLlSetting' and method 'onViewClicked'"), R.id.id_ll_setting, "field 'idLlSetting'", LinearLayout.class);
        viewLlSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields below so the binding counts as released; the local copy is
        // still used for the clearing.
        this.target = null;

        // Nulling every view field of the fragment drops its references to the view hierarchy
        // while the fragment object itself may outlive its views.
        target.idSwipe = null;
        target.idImgAvatar = null;
        target.idTvNickname = null;
        target.idImgSex = null;
        target.idTvRole = null;
        target.idRlUserinfo = null;
        target.idTvFans = null;
        target.idLlFans = null;
        target.idTvAttention = null;
        target.idLlAttention = null;
        target.idTvVirtualCoin = null;
        target.idLlVirtualCoin = null;
        target.idTvPrestige = null;
        target.idLlPrestige = null;
        target.idLlWorksManage = null;
        target.idLlCourseMode = null;
        target.idLlMyTravals = null;
        target.idLlResourceManage = null;
        target.idRvTask = null;
        target.idTvTask = null;
        target.idTvApplyTalentStatus = null;
        target.idLlApplyTalent = null;
        target.idTvApplyResourceStatus = null;
        target.idLlApplyResource = null;
        target.idLlCommunity = null;
        target.idLlContactUs = null;
        target.idLlSetting = null;

        // Listeners are removed through the private copies because the fragment's fields were just
        // nulled. Each anonymous listener holds the fragment, so a listener left attached would
        // keep the fragment reachable from the view.
        viewRlUserinfo.setOnClickListener(null);
        viewRlUserinfo = null;
        viewLlFans.setOnClickListener(null);
        viewLlFans = null;
        viewLlAttention.setOnClickListener(null);
        viewLlAttention = null;
        viewLlVirtualCoin.setOnClickListener(null);
        viewLlVirtualCoin = null;
        viewLlPrestige.setOnClickListener(null);
        viewLlPrestige = null;
        viewLlWorksManage.setOnClickListener(null);
        viewLlWorksManage = null;
        viewLlCourseMode.setOnClickListener(null);
        viewLlCourseMode = null;
        viewLlMyTravals.setOnClickListener(null);
        viewLlMyTravals = null;
        viewLlResourceManage.setOnClickListener(null);
        viewLlResourceManage = null;
        viewLlApplyTalent.setOnClickListener(null);
        viewLlApplyTalent = null;
        viewLlApplyResource.setOnClickListener(null);
        viewLlApplyResource = null;
        viewLlCommunity.setOnClickListener(null);
        viewLlCommunity = null;
        viewLlContactUs.setOnClickListener(null);
        viewLlContactUs = null;
        viewLlSetting.setOnClickListener(null);
        viewLlSetting = null;
    }
}
