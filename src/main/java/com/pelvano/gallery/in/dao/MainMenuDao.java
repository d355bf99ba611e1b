package com.pelvano.gallery.in.dao;

import android.content.Context;

import com.pelvano.gallery.in.R;
import com.pelvano.gallerylibrary.models.MainMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the fixed rows of the main menu. The two lists differ only in the title of the id 0 row.
 */
public class MainMenuDao {
    private Context context;

    public MainMenuDao(Context context){
        this.context = context;
    }

    /**
     * Position 0 is always a type 2 row with no id or title, which the adapter shows as the avatar
     * only. Ids 0 to 2 sit at positions 1 to 3, so click handling must read the id, not the
     * position.
     */
    public List<MainMenu> GetNormalMainMenu(){
        List<MainMenu> privateListOfObject = new ArrayList<MainMenu>();
        MainMenu Object01 = new MainMenu();
        Object01.setTypeMenu(2);
        privateListOfObject.add(Object01);

        MainMenu Object0 = new MainMenu();
        Object0.set_id(0);
        Object0.setTitle(this.context.getString(R.string.title_main_menu_show_hide_actionbar_on));
        Object0.setIconDrawable(R.drawable.ic_events);
        Object0.setTypeMenu(1);
        privateListOfObject.add(Object0);

        MainMenu Object3 = new MainMenu();
        Object3.set_id(1);
        Object3.setTitle(this.context.getString(R.string.title_main_menu_show_goto_page));
        Object3.setIconDrawable(R.drawable.ic_mainmenu_gotopage);
        Object3.setTypeMenu(1);
        privateListOfObject.add(Object3);

        MainMenu Object4 = new MainMenu();
        Object4.set_id(2);
        Object4.setTitle(this.context.getString(R.string.title_main_menu_show_index));
        Object4.setIconDrawable(R.drawable.ic_mainmenu_gallery);
        Object4.setTypeMenu(1);
        privateListOfObject.add(Object4);

        return privateListOfObject;
    }

    /**
     * Uses the same ids, icons and order as GetNormalMainMenu, so one handler serves both lists.
     * Only the id 0 title switches to the off text.
     */
    public List<MainMenu> GetExitFullScreenMainMenu(){
        List<MainMenu> privateListOfObject = new ArrayList<MainMenu>();
        MainMenu Object01 = new MainMenu();
        Object01.setTypeMenu(2);
        privateListOfObject.add(Object01);

        MainMenu Object0 = new MainMenu();
        Object0.set_id(0);
        Object0.setTitle(this.context.getString(R.string.title_main_menu_show_hide_actionbar_off));
        Object0.setIconDrawable(R.drawable.ic_events);
        Object0.setTypeMenu(1);
        privateListOfObject.add(Object0);

        MainMenu Object3 = new MainMenu();
        Object3.set_id(1);
        Object3.setTitle(this.context.getString(R.string.title_main_menu_show_goto_page));
        Object3.setIconDrawable(R.drawable.ic_mainmenu_gotopage);
        Object3.setTypeMenu(1);
        privateListOfObject.add(Object3);

        MainMenu Object4 = new MainMenu();
        Object4.set_id(2);
        Object4.setTitle(this.context.getString(R.string.title_main_menu_show_index));
        Object4.setIconDrawable(R.drawable.ic_mainmenu_gallery);
        Object4.setTypeMenu(1);
        privateListOfObject.add(Object4);

        return privateListOfObject;
    }
}
