/*
 * Fills the drawer, navigation view and toolbar fields of a lllfffggg_BaseActivity from views
 * found under the given source view. findRequiredViewAsType throws when an ID is absent or the
 * view has another type, and the quoted field name goes into that error message.
 */
package com.telrelio.playsikim.UI;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.telrelio.playsikim.R;

public class lllfffggg_BaseActivity_ViewBinding implements Unbinder {
    public lllfffggg_BaseActivity_ViewBinding(lllfffggg_BaseActivity target, View source) {
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
