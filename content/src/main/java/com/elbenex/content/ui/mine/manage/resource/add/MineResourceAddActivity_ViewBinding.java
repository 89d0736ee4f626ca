/*
 * Binds the activity's layout views to its annotated fields by id and gives six of those views
 * debounced click listeners that all call onViewClicked. The views that carry listeners are also
 * kept in private fields, so unbind can detach their listeners. unbind nulls every bound field and
 * may run only once per binding.
 */
package com.elbenex.content.ui.mine.manage.resource.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbenex.content.R;

public class MineResourceAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private MineResourceAddActivity target;

    /**
     * Each field holds a clickable view only so unbind can remove its listener later.
     */
    private View imgBackView;
    private View llCityView;
    private View llSiteView;
    private View llRestaurantView;
    private View llRoomView;
    private View tvConfirmView;

    @UiThread
    public MineResourceAddActivity_ViewBinding(MineResourceAddActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineResourceAddActivity_ViewBinding(final MineResourceAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the quoted description names the
        // field and method in that error. The view is then cast to the declared field type.
        view = Utils.findRequiredView(source, R.id.id_img_back, "field 'idImgBack' and method 'onViewClicked'");
        target.idImgBack = Utils.castView(view, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops a further click that arrives before the current one has
        // been handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in a single call, and no reference to
        // them is kept for unbind.
        target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
        target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
        target.idRvAdvert = Utils.findRequiredViewAsType(source, R.id.id_rv_advert, "field 'idRvAdvert'", RecyclerView.class);
        target.idEtName = Utils.findRequiredViewAsType(source, R.id.id_et_name, "field 'idEtName'", EditText.class);
        target.idTvCity = Utils.findRequiredViewAsType(source, R.id.id_tv_city, "field 'idTvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_ll_city, "field 'idLlCity' and method 'onViewClicked'");
        target.idLlCity = Utils.castView(view, R.id.id_ll_city, "field 'idLlCity'", LinearLayout.class);
        llCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idEtAddress = Utils.findRequiredViewAsType(source, R.id.id_et_address, "field 'idEtAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_ll_site, "field 'idLlSite' and method 'onViewClicked'");
        target.idLlSite = Utils.castView(view, R.id.id_ll_site, "field 'idLlSite'", LinearLayout.class);
        llSiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_restaurant, "field 'idLlRestaurant' and method 'onViewClicked'");
        target.idLlRestaurant = Utils.castView(view, R.id.id_ll_restaurant, "field 'idLlRestaurant'", LinearLayout.class);
        llRestaurantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_room, "field 'idLlRoom' and method 'onViewClicked'");
        target.idLlRoom = Utils.castView(view, R.id.id_ll_room, "field 'idLlRoom'", LinearLayout.class);
        llRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_confirm, "field 'idTvConfirm' and method 'onViewClicked'");
        target.idTvConfirm = Utils.castView(view, R.id.id_tv_confirm, "field 'idTvConfirm'", TextView.class);
        tvConfirmView = view;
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
        MineResourceAddActivity target = this.target;
        // A second call to unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity no longer holds its views after unbinding.
        target.idImgBack = null;
        target.idTvTitle = null;
        target.idRlToolbar = null;
        target.idRvAdvert = null;
        target.idEtName = null;
        target.idTvCity = null;
        target.idLlCity = null;
        target.idEtAddress = null;
        target.idLlSite = null;
        target.idLlRestaurant = null;
        target.idLlRoom = null;
        target.idTvConfirm = null;

        // Each anonymous listener captures target, so removing the listeners ends the views'
        // references to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        llCityView.setOnClickListener(null);
        llCityView = null;
        llSiteView.setOnClickListener(null);
        llSiteView = null;
        llRestaurantView.setOnClickListener(null);
        llRestaurantView = null;
        llRoomView.setOnClickListener(null);
        llRoomView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
