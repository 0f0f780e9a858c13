// Stand-in for com.androidbuts.multispinnerfilter (not served by any registry): one entry of a search spinner.
package com.androidbuts.multispinnerfilter;

/**
 * One entry of a {@link SingleSpinnerSearch} or {@link MultiSpinnerSearch}: the name shown, the
 * caller's object behind it, whether it is selected, and whether it can be picked at all (an entry
 * that cannot is a title).
 */
public class KeyPairBoolData {
    private String name;
    private Object object;
    private boolean selected;
    private boolean selectable = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
