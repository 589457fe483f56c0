package app.home.core.models;

import io.realm.RealmModel;

/**
 * One item of a category. Its name names the word it shows and speaks; its image names its picture.
 */
public class CategoryItem implements RealmModel {

    public String name;
    public String image;

    public CategoryItem(String name, String image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
