/*
 * Wraps the section list of a browse template and picks single sections out of it by their type
 * and style codes. The banner is the first image section in banner style. The top-level categories
 * are the first image-text section.
 */
package com.dorrovik.mall.entity.data;

import com.dorrovik.mall.widgets.BrowseTemplate;

import java.util.List;

/**
 * 集团模板 i一些计算方法
 */

public class GroupList {
    public List<Group> groups;

    public GroupList(List<Group> groups) {
        this.groups = groups;
    }

    /**
     * Returns null when groups is null or no section matches. Later matches are ignored.
     */
    public Group getBanner() {
        if (groups != null) {
            for (Group group : groups) {
                if (group.getType() == BrowseTemplate.Type.Image.getValue()
                        && group.getStyle() == BrowseTemplate.Style.Banner.getValue()) {
                    return group;
                }
            }
        }
        return null;

    }

    public Group getTopLevelCategories() {
        if (groups != null) {
            for (Group group : groups) {
                // Unlike getBanner, this check ignores style, so any image-text section matches.
                if (group.getType() == BrowseTemplate.Type.ImageText.getValue()) {
                    return group;
                }
            }
        }
        return null;
    }
}
