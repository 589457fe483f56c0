package app.home.core.models;

import io.realm.RealmModel;

/**
 * A category of the home grid. Its name names its title, picture and colour resources.
 */
public class Category implements RealmModel {

    public String id;
    public String name;

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
