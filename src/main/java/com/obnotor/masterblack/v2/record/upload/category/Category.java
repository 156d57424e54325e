/*
 * Abstract node of a category tree: each node keeps a name and id, and subclasses manage child
 * nodes by index.
 */
package com.obnotor.masterblack.v2.record.upload.category;

public abstract class Category {
    String name;

    public String getName() {
        return this.name;
    }

    String id;


    public String getId() {
        return id;
    }

    public abstract void add(Category child);

    public abstract void del(Category child);

    public abstract Category get(int index);

    public abstract int getCount();
}
