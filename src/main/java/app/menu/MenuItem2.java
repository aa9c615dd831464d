package app.menu;

/**
 * One entry of a category list: the id reported when it is picked and its title's string resource.
 */
public class MenuItem2 {
    public int id;
    public int titleRes;
}
