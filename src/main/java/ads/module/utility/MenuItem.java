/*
 * Holds one menu entry as five immutable strings, set once in the constructor and read through
 * getters.
 */
package ads.module.utility;

/**
 * One entry of assets/menu_items_json.json. The photo is the name of a mipmap resource.
 */
public class MenuItem {

    private final String name;
    private final String description;
    /**
     * The price is kept as text, so nothing here formats it or computes with it.
     */
    private final String price;
    private final String category;
    private final String imageName;

    public MenuItem(String name, String description, String price, String category, String imageName) {
        this.name = name;
        this.description = description;
        this.price = price;
        this.category = category;
        this.imageName = imageName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getCategory() {
        return category;
    }

    public String getImageName() {
        return imageName;
    }
}
