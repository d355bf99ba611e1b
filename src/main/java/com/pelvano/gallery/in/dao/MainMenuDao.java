/*
 * Builds the row lists for a main menu: each list starts with a type 2 row that has no id, title
 * or icon, followed by three type 1 rows with ids 0, 1 and 2 whose titles are read from string
 * resources through the stored Context. The two methods differ only in which title resource the id
 * 0 row gets, and each call creates new row objects.
 */
package com.pelvano.gallery.in.dao;

import android.content.Context;

import com.pelvano.gallery.in.R;
import com.pelvano.gallerylibrary.models.MainMenu;

import java.util.ArrayList;
import java.util.List;

public class MainMenuDao {
    /**
     * Only used to resolve string resources, so it must stay valid for as long as these methods
     * are called.
     */
    private Context context;

    public MainMenuDao(Context context){
        this.context = context;
    }

    /**
     * The id 0 row gets the "on" title resource here, which is the only difference from
     * GetExitFullScreenMainMenu.
     */
    public List<MainMenu> GetNormalMainMenu(){
        List<MainMenu> menuList = new ArrayList<MainMenu>();
        MainMenu avatarRow = new MainMenu();
        // MainMenuAdapter shows only the avatar image for type 2, so this row needs no title or
        // icon, and its id stays at the int default of 0.
        avatarRow.setTypeMenu(2);
        menuList.add(avatarRow);

        MainMenu actionBarRow = new MainMenu();
        // Because the avatar row sits at index 0, each clickable row's list position is its id
        // plus one, for example the index row with id 2 sits at position 3.
        actionBarRow.set_id(0);
        actionBarRow.setTitle(this.context.getString(R.string.title_main_menu_show_hide_actionbar_on));
        actionBarRow.setIconDrawable(R.drawable.ic_events);
        actionBarRow.setTypeMenu(1);
        menuList.add(actionBarRow);

        MainMenu gotoPageRow = new MainMenu();
        gotoPageRow.set_id(1);
        gotoPageRow.setTitle(this.context.getString(R.string.title_main_menu_show_goto_page));
        gotoPageRow.setIconDrawable(R.drawable.ic_mainmenu_gotopage);
        gotoPageRow.setTypeMenu(1);
        menuList.add(gotoPageRow);

        MainMenu indexRow = new MainMenu();
        indexRow.set_id(2);
        indexRow.setTitle(this.context.getString(R.string.title_main_menu_show_index));
        indexRow.setIconDrawable(R.drawable.ic_mainmenu_gallery);
        indexRow.setTypeMenu(1);
        menuList.add(indexRow);

        return menuList;
    }

    /**
     * Same list as GetNormalMainMenu, except that the id 0 row uses the "off" title resource.
     */
    public List<MainMenu> GetExitFullScreenMainMenu(){
        List<MainMenu> menuList = new ArrayList<MainMenu>();
        MainMenu avatarRow = new MainMenu();
        avatarRow.setTypeMenu(2);
        menuList.add(avatarRow);

        MainMenu actionBarRow = new MainMenu();
        actionBarRow.set_id(0);
        actionBarRow.setTitle(this.context.getString(R.string.title_main_menu_show_hide_actionbar_off));
        actionBarRow.setIconDrawable(R.drawable.ic_events);
        actionBarRow.setTypeMenu(1);
        menuList.add(actionBarRow);

        MainMenu gotoPageRow = new MainMenu();
        gotoPageRow.set_id(1);
        gotoPageRow.setTitle(this.context.getString(R.string.title_main_menu_show_goto_page));
        gotoPageRow.setIconDrawable(R.drawable.ic_mainmenu_gotopage);
        gotoPageRow.setTypeMenu(1);
        menuList.add(gotoPageRow);

        MainMenu indexRow = new MainMenu();
        indexRow.set_id(2);
        indexRow.setTitle(this.context.getString(R.string.title_main_menu_show_index));
        indexRow.setIconDrawable(R.drawable.ic_mainmenu_gallery);
        indexRow.setTypeMenu(1);
        menuList.add(indexRow);

        return menuList;
    }
}
