/*
 * Keeps one process-wide list of FollowUserGroup nodes behind a lazily created singleton, so
 * different screens read and replace the same list.
 */
package com.telredex.linker.model;

import com.telredex.linker.model.levelitem.FollowUserGroup;

import java.util.List;

public class OrgzitionManager {

    private static OrgzitionManager orgzitionManager;
    private OrgzitionManager(){}

    public static OrgzitionManager getIntanse(){
        // Double-checked creation takes the lock only while the instance is still null.
        if (orgzitionManager == null) {
            synchronized (OrgzitionManager.class){
                if (orgzitionManager == null) {
                    orgzitionManager = new OrgzitionManager();
                }
            }
        }
        return orgzitionManager;
    }

    private List<FollowUserGroup>   setfollowUserGroupsData;

    public void setfollowUserGroupsData(List<FollowUserGroup> setfollowUserGroupsData) {
     // Stores the list reference as given, so later changes to that list are seen by every caller
     // of the getter.
     this.setfollowUserGroupsData=setfollowUserGroupsData;
    }

    public List<FollowUserGroup> getfollowUserGroupsData() {
        return setfollowUserGroupsData;
    }
}
