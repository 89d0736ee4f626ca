/*
 * Looks up the activity's nine annotated views inside a root view and stores them into its fields,
 * then clears those fields on unbind. The one-argument constructor uses the window's decor view as
 * that root. The located-city header views are not handled here, because the activity finds them
 * itself in initView.
 */
package com.elbenex.content.ui.other.city;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbenex.content.R;
import com.elbenex.content.modulesystem.widget.xrefresh.XRecyclerView;
import com.elbenex.content.widget.citypicker.view.SideLetterBar;

/**
 * 类描述： 选择城市
 */
public class CitySelectActivity_ViewBinding implements Unbinder {
    private CitySelectActivity target;

    @UiThread
    public CitySelectActivity_ViewBinding(CitySelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CitySelectActivity_ViewBinding(CitySelectActivity target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the view is missing from the layout
        // or has a different type, so layout IDs and field types must stay in step.
        target.idImgBack = Utils.findRequiredViewAsType(source, R.id.id_img_back, "field 'idImgBack'", ImageView.class);
        target.idTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'idTvTitle'", TextView.class);
        target.idVLine = Utils.findRequiredView(source, R.id.id_v_line, "field 'idVLine'");
        target.idRlToolbar = Utils.findRequiredViewAsType(source, R.id.id_rl_toolbar, "field 'idRlToolbar'", RelativeLayout.class);
        target.idEtSeach = Utils.findRequiredViewAsType(source, R.id.id_et_seach, "field 'idEtSeach'", EditText.class);
        target.idRvCity = Utils.findRequiredViewAsType(source, R.id.id_rv_city, "field 'idRvCity'", XRecyclerView.class);
        target.idRvCitySearch = Utils.findRequiredViewAsType(source, R.id.id_rv_city_search, "field 'idRvCitySearch'", RecyclerView.class);
        target.idTvOverlay = Utils.findRequiredViewAsType(source, R.id.id_tv_overlay, "field 'idTvOverlay'", TextView.class);
        target.idSideIndexBar = Utils.findRequiredViewAsType(source, R.id.id_side_index_bar, "field 'idSideIndexBar'", SideLetterBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CitySelectActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call already dropped
        // the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.idImgBack = null;
        target.idTvTitle = null;
        target.idVLine = null;
        target.idRlToolbar = null;
        target.idEtSeach = null;
        target.idRvCity = null;
        target.idRvCitySearch = null;
        target.idTvOverlay = null;
        target.idSideIndexBar = null;
    }
}
