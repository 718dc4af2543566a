// Stand-in for the side-menu library com.sidemenu.SideMenu, which no registry serves.
// A small working panel: setMenuLayout inflates the layout into a hidden panel laid over the
// activity's content, toggleMenu shows or hides it, closeMenu hides it.
package com.sidemenu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SideMenu {
    private final Activity activity;
    private View panel;

    public SideMenu(Activity activity) {
        this.activity = activity;
    }

    public void setMenuLayout(int layoutResID) {
        panel = LayoutInflater.from(activity).inflate(layoutResID, null);
        panel.setVisibility(View.GONE);
        panel.setClickable(true);
        activity.addContentView(panel, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void toggleMenu() {
        if (panel != null) {
            panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public void closeMenu() {
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }

}
