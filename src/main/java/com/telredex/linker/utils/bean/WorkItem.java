/*
 * Describes one entry of a menu tree: a name, an icon, a link (href and target) and an Option
 * state, with child entries held in chilelist. Fields can be reached directly or through getters
 * and setters, which read and write the same storage.
 */
package com.telredex.linker.utils.bean;

import com.telredex.linker.functional.new_edition.edit_menu.Option;

import java.io.Serializable;
import java.util.List;

public class WorkItem implements Serializable, Cloneable {
    private String id;
    /**
     * Starts as Option.NONE, so a new item's option is not null unless setOption is given null.
     */
    private Option option = Option.NONE;
    public String name;
    /**
     * Child entries are WorkItems too, so items nest to any depth; null when an item has no
     * children set.
     */
    public List<WorkItem> chilelist;
    public String icon;
    public String href;
    public String target;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Option getOption() {
        return option;
    }

    public void setOption(Option option) {
        this.option = option;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WorkItem> getChilelist() {
        return chilelist;
    }

    public void setChilelist(List<WorkItem> chilelist) {
        this.chilelist = chilelist;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /** A copy with its own option; the children list is shared. */
    @Override
    public WorkItem clone() {
        try {
            return (WorkItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable, since the class implements Cloneable and Object.clone only throws for
            // classes that don't.
            throw new AssertionError(e);
        }
    }
}
